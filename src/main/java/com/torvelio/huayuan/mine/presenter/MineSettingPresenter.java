/*
 * Connects MineSettingView to its model with two token-based requests that both yield
 * MineSettingBean. Each shows the loading text in onStart and calls stopLoading after the view's
 * success or fail callback, so the indicator closes on either outcome.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineSettingBean;
import com.torvelio.huayuan.mine.model.MineSettingModel;
import com.torvelio.huayuan.mine.view.MineSettingView;

public class MineSettingPresenter extends BasePresenter<MineSettingView,MineSettingModel> {
    public MineSettingPresenter(MineSettingView view) {
        setVM(view,new MineSettingModel());
    }

    /**
     * Loads the settings data. The view callback runs before stopLoading on both the success and
     * the error path.
     */
    public void getMineSettingData(String token){
        mRxManage.add(mModel.requestMineSetting(token,new RxSubscriber<MineSettingBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMineSettingFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineSettingBean minePrivacyBean) {
                mView.getMineSettingSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /**
     * BbGx request shares the bean type, loading text and callback order of the settings load. It
     * differs only in the model call and the view methods it reports to.
     */
    public void getBbGxData(String token){
        mRxManage.add(mModel.requestBbGx(token,new RxSubscriber<MineSettingBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getBbGxFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineSettingBean minePrivacyBean) {
                mView.getBbGxSuccess(minePrivacyBean);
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
