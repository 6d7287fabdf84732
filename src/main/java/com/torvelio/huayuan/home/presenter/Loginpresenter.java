/*
 * Handles account entry: login, fetching a verification code, registration, third-party login,
 * binding a phone number, and loading XieyiBean data. Each method passes one string to LoginModel,
 * shows a screen-specific loading message in onStart and calls stopLoading on both outcomes. It
 * then hands the bean or error message to a matching LoginView callback. Third-party login and
 * phone binding both return LoginBean, the same type as a normal login.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;
import com.torvelio.huayuan.home.model.LoginModel;
import com.torvelio.huayuan.home.view.LoginView;

public class Loginpresenter extends BasePresenter<LoginView, LoginModel> {
    public Loginpresenter(LoginView view) {
        setVM(view, new LoginModel());
    }
    public void getLoginData(String flag) {
        // flag is the only input and is forwarded unchanged; on both paths the view is notified
        // before loading is hidden.
        mRxManage.add(mModel.requestLogin(flag, new RxSubscriber<LoginBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getLoginFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(LoginBean bean) {
                mView.getLoginSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在登录,请稍后...");
            }
        }));
    }

    public void getCode(String mobile) {
        // The mobile string is sent with no format check here. On success, loading is hidden
        // before getCodeSuccess runs, the reverse of the failure path.
        mRxManage.add(mModel.requestCode(mobile, new RxSubscriber<Codebean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(Codebean bean) {
                mView.stopLoading();
                mView.getCodeSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在获取验证码,请稍后...");
            }
        }));
    }

    public void getRegisterData(String params) {
        // The registration response arrives as RegisterBean, and loading is cleared first on
        // success, so getRegisterSuccess runs with no indicator showing.
        mRxManage.add(mModel.requestRegister(params, new RxSubscriber<RegisterBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getRegisterFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(RegisterBean bean) {
                mView.stopLoading();
                mView.getRegisterSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在注册,请稍后...");
            }
        }));
    }

    public void getThirdPartyLoginData(String params) {
        // Unlike the other methods here, both paths call stopLoading before notifying the view, so
        // neither callback runs while the loading message is up.
        mRxManage.add(mModel.requestThirdPartyLogin(params, new RxSubscriber<LoginBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.stopLoading();
                mView.getThirdPartyLoginFail(message);
            }

            @Override
            protected void _onNext(LoginBean bean) {
                mView.stopLoading();
                mView.getThirdPartyLoginSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getBindPhoneNumber(String params) {
        // A successful binding yields a LoginBean, the same type getLoginSuccess receives, while
        // failures go to getbindPhoneNumberBeanFail.
        mRxManage.add(mModel.requestBindPhoneNumber(params, new RxSubscriber<LoginBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getbindPhoneNumberBeanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(LoginBean bean) {
                mView.stopLoading();
                mView.getBindPhoneNumberSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在绑定手机号,请稍后...");
            }
        }));
    }
    public void getXieYiData(String key) {
        // The key string is forwarded unchanged. onStart shows the same loading message as
        // getRegisterData, and on success stopLoading runs before getXieYiSuccess.
        mRxManage.add(mModel.requestXieYi(key, new RxSubscriber<XieyiBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getXieYiFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(XieyiBean bean) {
                mView.stopLoading();
                mView.getXieYiSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在注册,请稍后...");
            }
        }));
    }


}
