/*
 * Issues the two after-sale network requests through the shared Api service: order details by
 * order_id, and undoing an application by wuliu_id. Each method passes the response through
 * RxHelper.handleResult, subscribes the caller's subscriber, and returns the Subscription so the
 * caller can cancel it.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;

import rx.Subscription;

public class AfterSaleOrderDetailsModel implements BaseModel {
    public Subscription requestAfterSaleOrderDetails(String order_id, RxSubscriber<AfterSaleOrderDetailsBean> subscriber) {
        return Api.getInstance().service.getAfterSaleOrderDetails(order_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    public Subscription requestUndoApply(String wuliu_id, RxSubscriber<AfterSaleOrderDetailsBean> subscriber) {
        return Api.getInstance().service.getUndoApply(wuliu_id)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
