/*
 * Requests the hot sale and hot rental list by passing the caller's request string to getHotSales
 * and delivering the RxHelper.handleResult output as a HotSalesBean.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.HotSalesBean;

import rx.Subscription;

/**
 * Description:热销热租
 */
public class HomeRxQdModel implements BaseModel {
    /**
     * 热销热租
     */
    public Subscription requestHomeRxQd(String data, RxSubscriber<HotSalesBean> subscriber) {
        // The returned Subscription lets the caller cancel delivery.
        return Api.getInstance()
                .service
                .getHotSales(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
