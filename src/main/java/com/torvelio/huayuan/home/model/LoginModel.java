/*
 * Groups the account requests: login, registration code, registration, third-party login, phone
 * binding and the agreement text. Each method sends the caller's request string to one API service
 * call, composes RxHelper.handleResult and subscribes the caller's subscriber, returning the
 * Subscription. Three of them return LoginBean, so a single login subscriber type handles plain
 * login, third-party login and phone binding alike.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;

import rx.Subscription;

/**
 * Description:登录
 */
public class LoginModel implements BaseModel {

    /**
     * 登录
     */
    public Subscription requestLogin(String data, RxSubscriber<LoginBean> subscriber) {
        // The returned Subscription lets the caller unsubscribe before the response arrives.
        return Api.getInstance()
                .service
                .getLogin(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 注册验证码
     */
    public Subscription requestCode(String data, RxSubscriber<Codebean> subscriber) {
        // The verification code result is parsed into Codebean, separate from the registration
        // result type.
        return Api.getInstance()
                .service
                .getCode(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 注册
     */
    public Subscription requestRegister(String data, RxSubscriber<RegisterBean> subscriber) {
        // Registration yields RegisterBean rather than LoginBean.
        return Api.getInstance()
                .service
                .getRegister(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 第三方登录
     */
    public Subscription requestThirdPartyLogin(String data, RxSubscriber<LoginBean> subscriber) {
        // Third-party login shares LoginBean with plain login, so the same handling code can
        // consume either response.
        return Api.getInstance()
                .service
                .getThirdPartyLogin(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 绑定手机号
     */
    public Subscription requestBindPhoneNumber(String data, RxSubscriber<LoginBean> subscriber) {
        // Phone binding also answers with LoginBean, matching the login calls.
        return Api.getInstance()
                .service
                .getBindPhoneNumber(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * 协议
     */
    public Subscription requestXieYi(String data, RxSubscriber<XieyiBean> subscriber) {
        // Fetches the agreement content as a XieyiBean.
        return Api.getInstance()
                .service
                .getXieyi(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
