/*
 * Holds the password screens' network calls: changing a password, requesting a code, and
 * recovering the payment password. Each forwards the request string unchanged to a service method,
 * passes the stream through RxHelper.handleResult, and subscribes the caller's RxSubscriber. No
 * fields are kept, so the calls do not depend on one another.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;

import rx.Subscription;

/**
 * 修改密码
 */

public class ChangePassWordModel implements BaseModel {


    public Subscription requestChangePassWord(String str, RxSubscriber<ChangePassWordBean> rxSubscriber){
        return Api.getInstance().service.getChangePassWord(str)
                .compose(RxHelper.<ChangePassWordBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Calls the same getCode service method as MyBankCardModel.requestCode and delivers a
     * Codebean.
     */
    public Subscription requestCode(String str, RxSubscriber<Codebean> rxSubscriber){
        return Api.getInstance().service.getCode(str)
                .compose(RxHelper.<Codebean>handleResult())
                .subscribe(rxSubscriber);
    }

    //找回支付密码
    public Subscription requestRetrievePaymentPassword(String str, RxSubscriber<ChangePassWordBean> rxSubscriber){
        return Api.getInstance().service.getRetrievePaymentPassword(str)
                .compose(RxHelper.<ChangePassWordBean>handleResult())
                .subscribe(rxSubscriber);
    }





}
