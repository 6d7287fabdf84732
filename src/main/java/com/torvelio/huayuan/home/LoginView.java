/*
 * Callbacks through which Loginpresenter reports its six requests, one success and one failure
 * method for each. The success callbacks for login, third-party login and phone binding all carry
 * a LoginBean.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;

public interface LoginView extends BaseView {

    void getLoginSuccess(LoginBean loginBean);

    void getLoginFail(String str);

    void getCodeSuccess(Codebean loginBean);

    void getCodeFail(String str);

    void getRegisterSuccess(RegisterBean loginBean);

    void getRegisterFail(String str);

    void getXieYiSuccess(XieyiBean xieyiBean);

    void getXieYiFail(String str);

    void getThirdPartyLoginFail(String str);//第三方登录

    void getThirdPartyLoginSuccess(LoginBean loginBean);

    /**
     * Failure callback for phone binding. Its name does not match the pattern of its success
     * partner, getBindPhoneNumberSuccess.
     */
    void getbindPhoneNumberBeanFail(String str);//绑定手机号

    void getBindPhoneNumberSuccess(LoginBean loginBean);
}
