/*
 * Wraps three search requests on the shared Api service. Each method passes its request string to
 * one service call, applies RxHelper.handleResult for its bean type, subscribes the caller's
 * RxSubscriber and returns the Subscription.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;

import rx.Subscription;

public class HomeSousuoModel implements BaseModel {
    public Subscription requestHomeSousuo(String requestData, RxSubscriber<SousuoBean> mRxSubscriber) {
        return Api.getInstance().service.getSousuo(requestData)
                .compose(RxHelper.<SousuoBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * Unlike the other two methods, this request yields a SousuoJgBean from the classification
     * package.
     */
    public Subscription requestTopSousuo(String requestData, RxSubscriber<SousuoJgBean> mRxSubscriber) {
        return Api.getInstance().service.getTopSousuo(requestData)
                .compose(RxHelper.<SousuoJgBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * Takes the same request string form and yields the same result type as requestHomeSousuo, but
     * calls a different service endpoint.
     */
    public Subscription requestSelectSousuo(String requestData, RxSubscriber<SousuoBean> mRxSubscriber) {
        return Api.getInstance().service.getSelectSousuo(requestData)
                .compose(RxHelper.<SousuoBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
