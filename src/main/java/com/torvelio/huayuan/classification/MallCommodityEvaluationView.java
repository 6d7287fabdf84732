/*
 * Callbacks for the review load: one receives the fetched bean, the other the error message.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;

public interface MallCommodityEvaluationView extends BaseView {
    void getMallCommodityEvaluationSuccess(MallCommodityEvaluationBean bean);

    void getMallCommodityEvaluationFail(String mag);
}
