/*
 * Requests today's special price list by sending the request string to getTodaySpecial and
 * delivering the RxHelper.handleResult output to the subscriber as a TodaySpecialBean.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

import rx.Subscription;

/**
 * Description:今日特价
 */
public class TodaySpecialModel implements BaseModel {
    /**
     * 今日特价
     */
    public Subscription requestTodaySpecial(String requestData, RxSubscriber<TodaySpecialBean> subscriber) {
        // The returned Subscription is the caller's handle for unsubscribing.
        return Api.getInstance()
                .service
                .getTodaySpecial(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
