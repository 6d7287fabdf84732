/*
 * Starts the points-shop list request and the item details request. Each method sends the packet
 * string through the shared Api service and passes the response through RxHelper.handleResult to
 * unwrap the typed result. It then subscribes the caller's subscriber and returns the
 * Subscription, so the caller can cancel the request.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopDetailsBean;

import rx.Subscription;

public class IntegralShopModel implements BaseModel
{
    public Subscription requestIntegralShop(String requestData, RxSubscriber<IntegralShopBean> mRxSubscriber)
    {
        return Api.getInstance().service.getIntegralShop(requestData)
                .compose(RxHelper.<IntegralShopBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestIntegralShopDetails(String requestData, RxSubscriber<IntegralShopDetailsBean> mRxSubscriber)
    {
        return Api.getInstance().service.getIntegralShopDetails(requestData)
                .compose(RxHelper.<IntegralShopDetailsBean>handleResult())
                .subscribe(mRxSubscriber);
    }

}
