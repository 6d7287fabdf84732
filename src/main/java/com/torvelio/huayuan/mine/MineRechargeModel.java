/*
 * Sends the recharge request string to the shared Api service and composes RxHelper.handleResult()
 * for MineRechargeBean. It then subscribes the caller's subscriber and returns the Subscription so
 * the call can be unsubscribed.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

import rx.Subscription;

public class MineRechargeModel implements BaseModel{
    /**充值**/
    public Subscription requestRecharge(String requestData, RxSubscriber<MineRechargeBean> mRxSubscriber) {
        return Api.getInstance().service
                .getRecharge(requestData)
                .compose(RxHelper.<MineRechargeBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
