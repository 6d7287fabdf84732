/*
 * Sends two password-setting requests for a SettingPayPassWordView, one through the model's
 * requestSettingLoginPassWord and one through requestSettingPayPassWord. Both take a params
 * string, report through a SettingPassWordBean and register their subscription with mRxManage.
 * Each request is wrapped by showLoading in onStart and stopLoading on either outcome.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.model.SettingPayPassWordModel;
import com.torvelio.huayuan.home.view.SettingPayPassWordView;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

public class SettingPayPassWordPresenter extends BasePresenter<SettingPayPassWordView, SettingPayPassWordModel> {

    public SettingPayPassWordPresenter(SettingPayPassWordView view) {
        setVM(view, new SettingPayPassWordModel());
    }

    /**
     * Although it lives in the pay-password presenter, this method asks the model for the
     * login-password change and reports to the login-password callbacks.
     */
    public void getSettingLoginPassWordData(String params) {
        mRxManage.add(mModel.requestSettingLoginPassWord(params, new RxSubscriber<SettingPassWordBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSettingLoginPassWordFail(message);
                // Loading ends after the failure is reported, matching the success path, so the
                // indicator closes on either outcome.
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SettingPassWordBean settingPassWordBean) {
                mView.getSettingLoginPassWordSuccess(settingPassWordBean);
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
     * Mirrors the login-password method step for step; only the model call and the pay-password
     * view callbacks differ.
     */
    public void getSettingPayPassWordData(String params) {
        mRxManage.add(mModel.requestSettingPayPassWord(params, new RxSubscriber<SettingPassWordBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSettingPayPassWordFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SettingPassWordBean settingPassWordBean) {
                mView.getSettingPayPassWordSuccess(settingPassWordBean);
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
