/*
 * Makes the three withdrawal-related network calls through the shared Api service. Each call sends
 * the caller's request string, runs the response through RxHelper.handleResult, subscribes the
 * given RxSubscriber and returns the Subscription so the caller can cancel it.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;

import rx.Subscription;

public class CashWithdrawalModel implements BaseModel {

    public Subscription requestCashWithdrawal(String requestData, RxSubscriber<CashWithdrawalBean> mRxSubscriber) {
        return Api.getInstance().service.getCashWithdrawal(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    /**
     * The apply call also answers with CashWithdrawalBean, so it and the cash-withdrawal query
     * deliver the same bean type to their subscribers.
     */
    public Subscription requestApplyWithdrawal(String requestData, RxSubscriber<CashWithdrawalBean> mRxSubscriber) {
        return Api.getInstance().service.getApplyWithdrawal(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    public Subscription requestWithdrawalRemind(String requestData, RxSubscriber<WithdrawalRemindBean> mRxSubscriber) {
        return Api.getInstance().service.getWithdrawalRemind(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
