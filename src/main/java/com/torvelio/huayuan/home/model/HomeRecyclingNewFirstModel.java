/*
 * Requests the recycling categories by sending the caller's request string to
 * getHomeRecyclingNewFirst and delivering the RxHelper.handleResult output to the subscriber.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;

import rx.Subscription;

/**
 * Description:请求回收类别
 */
public class HomeRecyclingNewFirstModel implements BaseModel {
    /**
     * 回收
     */
    public Subscription requestRecyclingNewFirst(String data, RxSubscriber<HomeRecyclingNewFirstBean> subscriber) {
        // The caller keeps the returned Subscription to unsubscribe later.
        return Api.getInstance()
                .service
                .getHomeRecyclingNewFirst(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
