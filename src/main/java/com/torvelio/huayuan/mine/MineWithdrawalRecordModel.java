/*
 * Wraps the withdrawal record list and record detail calls of the Api service. Both decode into
 * MineWithdrawalRecordBean through RxHelper.handleResult() and return the Subscription from
 * subscribing the caller's subscriber.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

import rx.Subscription;

public class MineWithdrawalRecordModel implements BaseModel{
    /**我的提现记录**/
    public Subscription requestWithdrawalRecord(String requestData, RxSubscriber<MineWithdrawalRecordBean> mRxSubscriber) {
        return Api.getInstance().service
                .getMineWithdrawalRecord(requestData)
                .compose(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**提现记录详情**/
    public Subscription requestWithdrawalRecordDetails(String requestData, RxSubscriber<MineWithdrawalRecordBean> mRxSubscriber) {
        // The detail call uses its own endpoint but the same bean type as the list, so one
        // subscriber type serves both.
        return Api.getInstance().service
                .getWithdrawalRecordDetails(requestData)
                .compose(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
