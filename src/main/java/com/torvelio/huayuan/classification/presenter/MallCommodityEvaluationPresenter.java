/*
 * Loads commodity evaluations for MallCommodityEvaluationView through
 * MallCommodityEvaluationModel. It shows a loading message as the request starts and stops the
 * indicator once the result or error has reached the view. The Subscription is added to mRxManage.
 */
package com.torvelio.huayuan.classification.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;
import com.torvelio.huayuan.classification.model.MallCommodityEvaluationModel;
import com.torvelio.huayuan.classification.view.MallCommodityEvaluationView;

public class MallCommodityEvaluationPresenter extends BasePresenter<MallCommodityEvaluationView, MallCommodityEvaluationModel> {
    /**
     * Gives setVM the view and a new model, so each presenter has its own model instance.
     */
    public MallCommodityEvaluationPresenter(MallCommodityEvaluationView view) {
        setVM(view, new MallCommodityEvaluationModel());
    }

    /**
     * 获取数据
     */
    public void getMallCommodityEvaluationData(String data) {
        mRxManage.add(mModel.requestMallCommodityEvaluation(data, new RxSubscriber<MallCommodityEvaluationBean>(mContext) {
            @Override
            protected void _onNext(MallCommodityEvaluationBean mallCommodityEvaluationBean) {
                // The view gets the bean before stopLoading runs, so it can render the data while
                // the indicator is still up.
                mView.getMallCommodityEvaluationSuccess(mallCommodityEvaluationBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Only the error message string reaches the view, and the indicator is cleared
                // here as on success, so a failed request does not leave it showing.
                mView.getMallCommodityEvaluationFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Runs when the subscription begins, before any result arrives, so each request
                // shows the indicator once and one of the two callbacks above clears it.
                mView.showLoading("正在加载,请稍后...");
            }

        }));
    }
}
