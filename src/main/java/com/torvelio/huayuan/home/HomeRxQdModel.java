/*
 * Issues the hot-sales request through the shared Api service and hands the HotSalesBean result to
 * an RxSubscriber supplied by the caller.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.HotSalesBean;

import rx.Subscription;

public class HomeRxQdModel implements BaseModel {
    /**
     * Passes the response through RxHelper.handleResult before subscribing mRxSubscriber, and
     * returns the resulting Subscription to the caller.
     */
    public Subscription requestHomeRxQd(String requestData, RxSubscriber<HotSalesBean> mRxSubscriber) {
        return Api.getInstance().service.getHotSales(requestData)
                .compose(RxHelper.<HotSalesBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
