package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;

import rx.i;

/**
 * Wraps the two API calls. Each returns a handle that the presenter adds to mRxManage.
 */
public class MyExchangeModel implements BaseModel {
    /**
     * 我的兑换
     */
    public i requestMyExchange(String params, RxSubscriber<MyExchangeAllBean> subscriber) {
        // params is the encoded request packet. handleResult unwraps the server reply before it
        // reaches the subscriber.
        return Api.getInstance().service.getMyExchange(params)
                .a(RxHelper.handleResult())
                .b(subscriber);
    }

    /**
     * 确定我的兑换订单
     */
    public i requestSureInteOrder(String params, RxSubscriber<MyExchangeAllBean> subscriber) {
        return Api.getInstance().service.getSureInteOrder(params)
                .a(RxHelper.handleResult())
                .b(subscriber);
    }
}
