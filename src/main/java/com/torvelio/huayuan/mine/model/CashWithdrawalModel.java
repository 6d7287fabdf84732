/*
 * Wraps three withdrawal service calls as Rx subscriptions. Each method forwards the caller's
 * request string unchanged to one service method, applies RxHelper.handleResult through compose,
 * and subscribes the given RxSubscriber. The class keeps no state, so the calls may come in any
 * order, and the returned Subscription is the caller's handle for unsubscribing.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;

import rx.Subscription;

/**
 *
 * 提现
 */

public class CashWithdrawalModel implements BaseModel {

    /**
     * Fetches a CashWithdrawalBean; requestApplyWithdrawal delivers the same bean type, so one
     * subscriber type can serve both.
     */
    public Subscription requestCashWithdrawal(String str, RxSubscriber<CashWithdrawalBean> rxSubscriber){
        return Api.getInstance().service.getCashWithdrawal(str)
                .compose(RxHelper.<CashWithdrawalBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestWithdrawalRemind(String str, RxSubscriber<WithdrawalRemindBean> rxSubscriber){
        return Api.getInstance().service.getWithdrawalRemind(str)
                .compose(RxHelper.<WithdrawalRemindBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //提现申请
    public Subscription requestApplyWithdrawal(String str, RxSubscriber<CashWithdrawalBean> rxSubscriber){
        return Api.getInstance().service.getApplyWithdrawal(str)
                .compose(RxHelper.<CashWithdrawalBean>handleResult())
                .subscribe(rxSubscriber);
    }

}
