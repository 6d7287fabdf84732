/*
 * Data layer for the find screen: each method posts the body to the Api service, runs the reply
 * through RxHelper.handleResult and subscribes the caller's subscriber. It returns the
 * Subscription so the caller can keep or cancel it.
 */
package com.torvelio.huayuan.find;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.find.bean.FindBean;

import rx.Subscription;

public class FindModel implements BaseModel {

    public FindModel() {
    }


    public Subscription requestFind(String body, RxSubscriber<FindBean> subcribe) {
        return Api.getInstance()
                .service
                .getFind(body)
                .compose(RxHelper.<FindBean>handleResult())
                .subscribe(subcribe);
    }

    public Subscription requestNews(String body, RxSubscriber<FindBean> subcribe) {
        return Api.getInstance()
                .service
                .getNews(body)
                .compose(RxHelper.<FindBean>handleResult())
                .subscribe(subcribe);
    }

}
