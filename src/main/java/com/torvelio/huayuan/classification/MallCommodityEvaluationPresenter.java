/*
 * Loads commodity reviews through MallCommodityEvaluationModel and reports them to a
 * MallCommodityEvaluationView. The subscriber shows the loading dialog in onStart. On a result or
 * an error it first calls the view's success or fail method and then stopLoading, so the dialog
 * stays up while the view handles the outcome.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;

public class MallCommodityEvaluationPresenter extends BasePresenter<MallCommodityEvaluationView, MallCommodityEvaluationModel> {

    public MallCommodityEvaluationPresenter(MallCommodityEvaluationView baseView) {
        setVM(baseView, new MallCommodityEvaluationModel());
    }

    public void getMallCommodityEvaluationData(String authorization) {
        mModel.requestMallCommodityEvaluation(authorization, new RxSubscriber<MallCommodityEvaluationBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MallCommodityEvaluationBean mallCommodityEvaluationBean) {
                mView.getMallCommodityEvaluationSuccess(mallCommodityEvaluationBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMallCommodityEvaluationFail(message);
                mView.stopLoading();
            }
        });
    }

}
