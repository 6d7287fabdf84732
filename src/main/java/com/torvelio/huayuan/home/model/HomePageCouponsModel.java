/*
 * Wraps three coupon endpoints for the home page. Each passes the caller's request string straight
 * to its own service call, applies RxHelper.handleResult, and hands a GetCouponsBean to the
 * subscriber, so one subscriber type can serve any of the three.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.GetCouponsBean;

import rx.Subscription;

/**
 * Description:首页领券列表
 */
public class HomePageCouponsModel implements BaseModel {
    /**
     * Calls getKyCoupons and returns its Subscription so the caller can cancel delivery.
     */
    public Subscription requestKyCoupons(String requestData, RxSubscriber<GetCouponsBean> subscriber) {
        return Api.getInstance()
                .service
                .getKyCoupons(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }
    /**
     * Same pipeline as the other two calls, routed through getPickUpCoupons; only the service
     * method differs.
     */
    public Subscription requestPickUpCoupons(String requestData, RxSubscriber<GetCouponsBean> subscriber) {
        return Api.getInstance()
                .service
                .getPickUpCoupons(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);

    }

    /**
     * 获取全部券列表
     */
    public Subscription requestGetCoupons(String requestData, RxSubscriber<GetCouponsBean> subscriber) {
        // The transformer is composed before subscribe, so the subscriber sees handleResult's
        // output rather than the raw service stream.
        return Api.getInstance()
                .service
                .getGetCoupons(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
