/*
 * Wraps four network calls behind one model used by MyBankCardPresenter. Each method passes the
 * caller's request string unchanged to the matching call on the shared Api.getInstance().service,
 * composes the resulting Observable with RxHelper.handleResult(), and subscribes the caller's
 * RxSubscriber. Results therefore reach the caller through that subscriber rather than through a
 * return value.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;

import rx.Subscription;

public class MyBankCardModel implements BaseModel {
    //我的银行卡
    public Subscription requestMyBankCard(String requestData, RxSubscriber<MyBankCardBean> mRxSubscriber) {
        // The returned Subscription lets the caller cancel the request; unsubscribing stops
        // delivery to mRxSubscriber.
        return Api.getInstance().service.getMyBankCard(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    //添加银行卡
    public Subscription requestAddBankCard(String requestData, RxSubscriber<AddBankCardBean> mRxSubscriber) {
        return Api.getInstance().service.getAddBankCard(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    //解绑银行卡
    public Subscription requestUnbindBankCard(String requestData, RxSubscriber<MyBankCardBean> mRxSubscriber) {
        // Unbinding reuses MyBankCardBean as its result type.
        return Api.getInstance().service.getUnbindBankCard(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    //获取验证码
    public Subscription requestCode(String requestData, RxSubscriber<Codebean> mRxSubscriber) {
        return Api.getInstance().service.getCode(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
