/*
 * Outcome callbacks for six requests: login, third-party login, phone-number binding, code,
 * registration and XieYi. Login, third-party login and binding all deliver a LoginBean, the others
 * have their own bean types, and every failure passes only a message.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;

public interface LoginView extends BaseView {
    void getLoginSuccess(LoginBean loginBean);

    void getLoginFail(String message);

    void getThirdPartyLoginSuccess(LoginBean loginBean);

    void getThirdPartyLoginFail(String message);

    void getbindPhoneNumberBeanFail(String message);

    void getBindPhoneNumberSuccess(LoginBean loginBean);

    void getCodeSuccess(Codebean codebean);

    void getCodeFail(String message);

    void getRegisterSuccess(RegisterBean registerBean);

    void getRegisterFail(String message);

    void getXieYiFail(String message);

    void getXieYiSuccess(XieyiBean xieyiBean);
}
