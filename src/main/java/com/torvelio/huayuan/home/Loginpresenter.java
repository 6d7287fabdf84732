/*
 * Runs the account requests for LoginView through LoginModel. Each public method passes its
 * request string to one model call, together with an anonymous RxSubscriber. The subscriber shows
 * a request-specific loading message when it starts. On success or failure it calls the matching
 * view callback and stops loading. Whether stopLoading comes before or after the view callback
 * differs between methods, as noted on each one.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;

public class Loginpresenter extends BasePresenter<LoginView, LoginModel> {

    public Loginpresenter(LoginView view) {
        setVM(view, new LoginModel());
    }

    /**
     * Login: on both outcomes the view callback runs first and stopLoading follows.
     */
    public void getLoginData(String pack_no) {
        mModel.requestLogin(pack_no, new RxSubscriber<LoginBean>(mContext) {
            @Override
            public void onStart() {
                // super.onStart is called before the loading message so RxSubscriber's own start
                // handling still runs.
                super.onStart();
                mView.showLoading("正在登录,请稍后...");
            }

            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.getLoginSuccess(loginBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getLoginFail(message);
                mView.stopLoading();
            }
        });
    }
    /**
     * On success stopLoading runs before getCodeSuccess. On failure getCodeFail runs first and
     * stopLoading follows.
     */
    public void getCode(String pack_no) {
        mModel.requestCode(pack_no, new RxSubscriber<Codebean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在获取验证码,请稍后...");
            }

            @Override
            protected void _onNext(Codebean loginBean) {
                mView.stopLoading();
                mView.getCodeSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * Follows the same order as getCode: loading stops before the success callback but after the
     * failure callback.
     */
    public void getRegisterData(String pack_no) {
        mModel.requestRegister(pack_no, new RxSubscriber<RegisterBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在注册,请稍后...");
            }

            @Override
            protected void _onNext(RegisterBean loginBean) {
                mView.stopLoading();
                mView.getRegisterSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getRegisterFail(message);
                mView.stopLoading();
            }
        });
    }
    /**
     * Shows the same loading message as getRegisterData. Loading stops before getXieYiSuccess but
     * after getXieYiFail.
     */
    public void getXieYiData(String pack_no) {
        mModel.requestXieYi(pack_no, new RxSubscriber<XieyiBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在注册,请稍后...");
            }

            @Override
            protected void _onNext(XieyiBean loginBean) {
                mView.stopLoading();
                mView.getXieYiSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getXieYiFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * This is the only method here where stopLoading comes before the view callback on both
     * success and failure.
     */
    public void getThirdPartyLoginData(String pack_no){
        mModel.requestThirdPartyLogin(pack_no, new RxSubscriber<LoginBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.stopLoading();
                mView.getThirdPartyLoginSuccess(loginBean);
            }

            @Override
            protected void _onError(String strr) {
                mView.stopLoading();
                mView. getThirdPartyLoginFail(strr);
            }
        });
    }
    /**
     * Success delivers a LoginBean, as login does, through getBindPhoneNumberSuccess. Failure goes
     * to getbindPhoneNumberBeanFail before loading stops.
     */
    public void getBindPhoneNumber(String pack_no){
        mModel.requestBindPhoneNumber(pack_no, new RxSubscriber<LoginBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在绑定手机号,请稍后...");
            }

            @Override
            protected void _onNext(LoginBean loginBean) {
                mView.stopLoading();
                mView.getBindPhoneNumberSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getbindPhoneNumberBeanFail(message);
                mView.stopLoading();
            }
        });
    }
}
