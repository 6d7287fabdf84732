/*
 * Sends the two points-shop requests: each method passes a JSON string to the matching API service
 * call, runs the result through RxHelper.handleResult, and subscribes the caller's subscriber. The
 * returned Subscription lets the caller cancel a request that is still in progress.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;

import rx.Subscription;

public class IntegralShopModel implements BaseModel {
    public Subscription requestIntegralShop(String json, RxSubscriber<IntegralShopBean> subscriber) {
        return Api.getInstance().service.getIntegralShop(json)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    public Subscription requestIntegralShopDetails(String json, RxSubscriber<IntegralShopDetailsBean> subscriber) {
        return Api.getInstance().service.getIntegralShopDetails(json)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
