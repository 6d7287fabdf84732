package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

import rx.i;

/**
 *
 * 提现
 */

public class MineWithdrawalRecordModel implements BaseModel {

    /**
     * Loads the withdrawal records. The detail call reports through the same bean type.
     */
    public i requestWithdrawalRecord(String str, RxSubscriber<MineWithdrawalRecordBean> rxSubscriber){
        return Api.getInstance().service.getMineWithdrawalRecord(str)
                .a(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .b(rxSubscriber);
    }


    /**
     * Loads one withdrawal record's details. Which record is loaded is set inside str.
     */
    public i requestWithdrawalRecordDetails(String str, RxSubscriber<MineWithdrawalRecordBean> rxSubscriber){
        return Api.getInstance().service.getWithdrawalRecordDetails(str)
                .a(RxHelper.<MineWithdrawalRecordBean>handleResult())
                .b(rxSubscriber);
    }


}
