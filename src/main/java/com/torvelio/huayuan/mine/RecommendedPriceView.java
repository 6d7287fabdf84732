/*
 * Callbacks for the recommended-price request: the parsed bean on success, the error message on
 * failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;

public interface RecommendedPriceView extends BaseView {
    void getRecommendedPriceSuccess(RecommendedPriceBean recommendedPriceBean);

    void getRecommendedPriceFail(String msg);

}
