/*
 * Groups the bank-card calls: listing cards, adding a card, requesting a code and unbinding a
 * card. Each forwards the request string unchanged to its service method, composes
 * RxHelper.handleResult, subscribes the caller's RxSubscriber, and returns the Subscription. No
 * state is kept, so nothing here links the code request to the add or unbind calls.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;

import rx.Subscription;

/**
 * 我的银行卡
 */

public class MyBankCardModel implements BaseModel {

    public Subscription requestMyBankCard(String str, RxSubscriber<MyBankCardBean> rxSubscriber){
        return Api.getInstance().service.getMyBankCard(str)
                .compose(RxHelper.<MyBankCardBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Yields an AddBankCardBean rather than the list's MyBankCardBean.
     */
    public Subscription requestAddBankCard(String str, RxSubscriber<AddBankCardBean> rxSubscriber){
        return Api.getInstance().service.getAddBankCard(str)
                .compose(RxHelper.<AddBankCardBean>handleResult())
                .subscribe(rxSubscriber);
    }
    //请求验证码
    public Subscription requestCode(String str, RxSubscriber<Codebean> rxSubscriber){
        // Makes the same getCode service call as ChangePassWordModel.requestCode.
        return Api.getInstance().service.getCode(str)
                .compose(RxHelper.<Codebean>handleResult())
                .subscribe(rxSubscriber);
    }

    //解绑
    public Subscription requestUnbindBankCard(String str, RxSubscriber<MyBankCardBean> rxSubscriber){
        // Unbinding yields a MyBankCardBean, the same type as the list call.
        return Api.getInstance().service.getUnbindBankCard(str)
                .compose(RxHelper.<MyBankCardBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
