/*
 * Runs one token-based request from the model and passes its MineMyEvaluationBean or error message
 * to the view. A loading message appears when the subscription starts and is dismissed after
 * either callback.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineMyEvaluationBean;
import com.torvelio.huayuan.mine.model.MineMyEvaluationModel;
import com.torvelio.huayuan.mine.view.MineMyEvaluationView;

public class MineMyEvaluationPresenter extends BasePresenter<MineMyEvaluationView,MineMyEvaluationModel> {
    public MineMyEvaluationPresenter(MineMyEvaluationView view) {
        setVM(view,new MineMyEvaluationModel());
    }

    /**
     * The success path calls getMineMyEvaluationSuc and then stopLoading; the error path mirrors
     * it with the fail callback, so the order is view first, indicator second.
     */
    public void getMineMyEvaluationData(String token){
        mRxManage.add(mModel.requestMineMyEvaluation(token,new RxSubscriber<MineMyEvaluationBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMineMyEvaluationFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineMyEvaluationBean minePrivacyBean) {
                mView.getMineMyEvaluationSuc(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
