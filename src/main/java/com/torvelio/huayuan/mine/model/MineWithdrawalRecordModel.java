/*
 * Fetches withdrawal records: the list comes through getMineWithdrawalRecord and the details
 * through getWithdrawalRecordDetails. Both forward the request string unchanged, compose
 * RxHelper.handleResult, and subscribe the caller's RxSubscriber.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

import rx.Subscription;

/**
 *
 * 提现
 */

public class MineWithdrawalRecordModel implements BaseModel {

    public Subscription requestWithdrawalRecord(String str, RxSubscriber<MineWithdrawalRecordBean> rxSubscriber){
        return Api.getInstance().service.getMineWithdrawalRecord(str)
                .compose(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .subscribe(rxSubscriber);
    }


    /**
     * Yields the same MineWithdrawalRecordBean type as the list call, not a separate details bean.
     */
    public Subscription requestWithdrawalRecordDetails(String str, RxSubscriber<MineWithdrawalRecordBean> rxSubscriber){
        return Api.getInstance().service.getWithdrawalRecordDetails(str)
                .compose(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .subscribe(rxSubscriber);
    }


}
