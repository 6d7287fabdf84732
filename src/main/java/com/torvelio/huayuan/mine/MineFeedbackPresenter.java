/*
 * Loads two kinds of feedback data for a MineFeedbackView. Each public method passes a pack_no
 * string to MineFeedbackModel along with an RxSubscriber. On start the subscriber shows a
 * "loading, please wait" message, then hands either the MineFeedbackBean or the error text to the
 * matching view method before hiding the loader. The constructor gives setVM the view and a new
 * MineFeedbackModel, and the fetch methods then work through the inherited mModel, mView and
 * mContext.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;

public class MineFeedbackPresenter extends BasePresenter<MineFeedbackView, MineFeedbackModel> {
    public MineFeedbackPresenter(MineFeedbackView mView) {
        setVM(mView, new MineFeedbackModel());
    }

    /**
     * The Subscription returned by the model is not kept here. On both success and error the view
     * is told first and stopLoading runs after.
     */
    public void getMineFeedbackData(String pack_no) {
        mModel.requestMineFeedback(pack_no, new RxSubscriber<MineFeedbackBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MineFeedbackBean mineFeedbackBean) {
                mView.getMineFeedbackSuccess(mineFeedbackBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineFeedbackFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * Follows the same flow as getMineFeedbackData, but through requestMineFeedbackTj, and reports
     * to the Tj variants of the view callbacks.
     */
    public void getMineFeedbackTjData(String pack_no) {
        mModel.requestMineFeedbackTj(pack_no, new RxSubscriber<MineFeedbackBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MineFeedbackBean mineFeedbackBean) {
                mView.getMineFeedbackTjSuccess(mineFeedbackBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineFeedbackTjFail(message);
                mView.stopLoading();
            }
        });
    }

}
