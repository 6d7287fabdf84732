/*
 * Sends two requests through the model, both answered with a MineFeedbackBean. Each uses an
 * anonymous RxSubscriber that shows a loading text on start and then forwards the bean or the
 * error message to a view callback before stopping the loading. Because the bean type is shared,
 * only the callback pair tells the view which request answered.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;
import com.torvelio.huayuan.mine.model.MineFeedbackModel;
import com.torvelio.huayuan.mine.view.MineFeedbackView;

public class MineFeedbackPresenter extends BasePresenter<MineFeedbackView,MineFeedbackModel> {
    public MineFeedbackPresenter(MineFeedbackView mView) {
       super.setVM(mView,new MineFeedbackModel());
    }

    /**
     * 提交
     * @param uid
     */
    public void getMineFeedbackData(String uid){
        // uid is passed through unchanged; the presenter does not check it.
        mRxManage.add(mModel.requestMineFeedback(uid,new RxSubscriber<MineFeedbackBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // The failure callback precedes stopLoading, matching the success path.
                mView.getMineFeedbackFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MineFeedbackBean mineFeedbackBean) {
               mView.getMineFeedbackSuccess(mineFeedbackBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /**
     * 获取投诉标签
     */
    public void getMineFeedbackTjData(String uid){
        // Same flow as getMineFeedbackData, but the result goes to the Tj callbacks so the view
        // can keep the two answers apart.
        mRxManage.add(mModel.requestMineFeedbackTj(uid,new RxSubscriber<MineFeedbackBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getMineFeedbackTjFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MineFeedbackBean mineFeedbackBean) {
                mView.getMineFeedbackTjSuccess(mineFeedbackBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
