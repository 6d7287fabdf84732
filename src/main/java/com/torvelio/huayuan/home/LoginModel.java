/*
 * Issues six account requests on the shared Api service: login, code, register, XieYi, third-party
 * login and phone binding. Each method passes its request string to one service call, applies
 * RxHelper.handleResult for that method's bean type, subscribes the caller's RxSubscriber and
 * returns the Subscription. No method keeps any state between calls.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;

import rx.Subscription;

public class LoginModel implements BaseModel {
    public Subscription requestLogin(String requestData, RxSubscriber<LoginBean> mRxSubscriber) {
        return Api.getInstance().service.getLogin(requestData)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * Returns a Codebean. The presenter's loading message describes this request as fetching a
     * verification code.
     */
    public Subscription requestCode(String requestData, RxSubscriber<Codebean> mRxSubscriber) {
        return Api.getInstance().service.getCode(requestData)
                .compose(RxHelper.<Codebean>handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestRegister(String requestData, RxSubscriber<RegisterBean> mRxSubscriber) {
        return Api.getInstance().service.getRegister(requestData)
                .compose(RxHelper.<RegisterBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestXieYi(String requestData, RxSubscriber<XieyiBean> mRxSubscriber) {
        return Api.getInstance().service.getXieyi(requestData)
                .compose(RxHelper.<XieyiBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * Third-party login and phone binding both produce a LoginBean, the same type as ordinary
     * login, so a caller can handle all three results the same way.
     */
    public Subscription requestThirdPartyLogin(String requestData, RxSubscriber<LoginBean> mRxSubscriber) {
        return Api.getInstance().service.getThirdPartyLogin(requestData)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestBindPhoneNumber(String requestData, RxSubscriber<LoginBean> mRxSubscriber) {
        return Api.getInstance().service.getBindPhoneNumber(requestData)
                .compose(RxHelper.<LoginBean>handleResult())
                .subscribe(mRxSubscriber);
    }

}
