/*
 * Declares one callback pair that delivers RecommendedPriceBean on success or an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;

public interface RecommendedPriceView extends BaseView {
    @SuppressWarnings("unused")
    void getRecommendedPriceSuccess(RecommendedPriceBean bean);
    @SuppressWarnings("unused")
    void getRecommendedPriceFail(String error);
}
