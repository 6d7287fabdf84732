/*
 * Callback pair a screen implements to receive a commodity-evaluation result: the parsed bean on
 * success, or an error string on failure.
 */
package com.torvelio.huayuan.classification.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;

public interface MallCommodityEvaluationView extends BaseView {

    void getMallCommodityEvaluationSuccess(MallCommodityEvaluationBean bean);

    void getMallCommodityEvaluationFail(String error);
}
