/*
 * Wraps the two exchange endpoints of the shared Api service. Each call sends the packet string it
 * is given, passes the response through RxHelper.handleResult and subscribes the caller's
 * subscriber. It returns the Subscription so the presenter can track it.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;

import rx.Subscription;

public class MyExchangeModel implements BaseModel {
    /**
     * 我的兑换
     */
    public Subscription requestMyExchange(String params, RxSubscriber<MyExchangeAllBean> subscriber) {
        return Api.getInstance().service.getMyExchange(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 确定我的兑换订单
     */
    public Subscription requestSureInteOrder(String params, RxSubscriber<MyExchangeAllBean> subscriber) {
        // The receipt confirmation reuses MyExchangeAllBean as its response type.
        return Api.getInstance().service.getSureInteOrder(params)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
