/*
 * Issues the bank-card selection request. The caller's string is passed to Api's
 * getSelectBankCard, the result is composed with RxHelper.handleResult(), and the caller's
 * subscriber is subscribed; the Subscription is returned so the request can be cancelled.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;

import rx.Subscription;

public class SelectBankCardModel implements BaseModel {
    //选择银行卡
    public Subscription requestSelectBankCard(String requestData, RxSubscriber<SelectBankCardBean> mRxSubscriber) {
        return Api.getInstance().service.getSelectBankCard(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
