/*
 * Runs the two password-setting requests of SettingPayPassWordModel and passes their outcomes to
 * SettingPayPassWordView. Both request methods follow the same order: onStart shows a loading
 * message, then either the success or the fail callback runs, and only after that is stopLoading
 * called. The view therefore gets its result while the dialog is still showing.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

public class SettingPayPassWordPresenter extends BasePresenter<SettingPayPassWordView, SettingPayPassWordModel> {
    public SettingPayPassWordPresenter(SettingPayPassWordView settingPayPassWordView) {
        setVM(settingPayPassWordView, new SettingPayPassWordModel());
    }

    public void getSettingPayPassWordData(String pack_no) {
        // The argument named pack_no is passed unchanged as the pay-password request string.
        mModel.requestSettingPayPassWord(pack_no, new RxSubscriber<SettingPassWordBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SettingPassWordBean settingPassWordBean) {
                mView.getSettingPayPassWordSuccess(settingPassWordBean);
                mView.stopLoading();
            }

            // The error path also calls stopLoading, so a failed request takes the dialog down
            // just as a successful one does.
            @Override
            protected void _onError(String message) {
                mView.getSettingPayPassWordFail(message);
                mView.stopLoading();
            }

        });
    }

    public void getSettingLoginPassWordData(String pack_no) {
        // Same flow as getSettingPayPassWordData, but it calls the login-password service and
        // reports through the login-password callbacks.
        mModel.requestSettingLoginPassWord(pack_no, new RxSubscriber<SettingPassWordBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SettingPassWordBean settingPassWordBean) {
                mView.getSettingLoginPassWordSuccess(settingPassWordBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSettingLoginPassWordFail(message);
                mView.stopLoading();
            }

        });
    }
}
