/*
 * Fetches one order's details by order_id. The service call passes through RxHelper.handleResult
 * and is subscribed to the caller's RxSubscriber straight away, and the Subscription is returned
 * so the caller can cancel it.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.OrderDetailBean;

import rx.Subscription;

/**
 * 描述：订单数据处理
 */
public class OrderDetailModel implements BaseModel {

    /**
     * 订单详情
     * @param order_id order_id
     * @param rxSubscriber rxSubscriber
     * @return
     */
    public Subscription requestOrderDetail(String order_id, RxSubscriber<OrderDetailBean> rxSubscriber) {
        return Api.getInstance().service.getOrderDetail(order_id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

}
