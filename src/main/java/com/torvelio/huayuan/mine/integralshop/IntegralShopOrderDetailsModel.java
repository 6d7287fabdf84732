/*
 * Runs the points-exchange order request: the packed string goes to Api's service,
 * RxHelper.handleResult adapts the reply stream, and the given subscriber receives the result or
 * error.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopOrderDetailsBean;

import rx.Subscription;

/**
 * Fetches one points-exchange order for a packed request string.
 */
public class IntegralShopOrderDetailsModel implements BaseModel {

    /**
     * Subscribes immediately and returns the Subscription, which the presenter adds to mRxManage.
     */
    public Subscription requestIntegralShopOrderDetails(String json, RxSubscriber<IntegralShopOrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service
                .getIntegralShopOrderDetails(json)
                .compose(RxHelper.<IntegralShopOrderDetailsBean>handleResult())
                .subscribe(rxSubscriber);
    }
}
