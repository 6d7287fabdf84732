/*
 * Sends the recharge request in one stateless call: the request string goes unchanged to
 * getRecharge and passes through RxHelper.handleResult. The caller's RxSubscriber receives a
 * MineRechargeBean, a type taken from the order package.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

import rx.Subscription;

/**
 *
 * 充值
 */

public class MineRechargeModel implements BaseModel {

    public Subscription requestRecharge(String str, RxSubscriber<MineRechargeBean> rxSubscriber){
        return Api.getInstance().service.getRecharge(str)
                .compose(RxHelper.<MineRechargeBean>handleResult())
                .subscribe(rxSubscriber);
    }


}
