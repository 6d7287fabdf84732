/*
 * Groups three home page requests: home content, version update and order details. Each sends the
 * caller's request string to one API service method, applies RxHelper.handleResult, and delivers
 * the bean to the subscriber. The calls share no state and can be made in any order.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

import rx.Subscription;

/**
 * Description:首页
 */
public class HomePageModel implements BaseModel {

    /**
     * 首页接口
     */
    public Subscription requestHomePage(String data, RxSubscriber<HomePageBean> subscriber) {
        // The returned Subscription lets the caller stop delivery to the subscriber.
        return Api.getInstance()
                .service
                .getHomePage(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 版本更新
     */
    public Subscription requestBbGx(String data, RxSubscriber<MineSettingBean> subscriber) {
        // The version update result is parsed into MineSettingBean from the mine package, not a
        // home bean.
        return Api.getInstance()
                .service
                .getBbGx(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 订单详情
     */
    public Subscription requestOrderDetails(String data, RxSubscriber<OrderDetailsBean> subscriber) {
        // Order details reuse OrderDetailsBean from the classification package, so its shape is
        // set there.
        return Api.getInstance()
                .service
                .getOrderDetails(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
