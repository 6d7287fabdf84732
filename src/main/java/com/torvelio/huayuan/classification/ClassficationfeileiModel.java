/*
 * Wraps three server calls for a category screen. Each method takes the authorization string and
 * asks the shared Api service for one endpoint. It passes the stream through
 * RxHelper.handleResult(), subscribes the caller's RxSubscriber and returns the Subscription so
 * the caller can unsubscribe.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;

import rx.Subscription;

public class ClassficationfeileiModel implements BaseModel {

    public Subscription requestFeileition(String authorization, RxSubscriber<FenleixiangBean> mRxSubscriber) {
        return Api.getInstance().service.getFenleixiang(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestShaixuantion(String authorization, RxSubscriber<FenShaixuanBean> mRxSubscriber) {
        return Api.getInstance().service.getShaixuan(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * Emits the same FenleixiangBean type as requestFeileition, so one bean class carries both
     * responses and a subscriber written for one fits the other.
     */
    public Subscription requestShaixuanshujution(String authorization, RxSubscriber<FenleixiangBean> mRxSubscriber) {
        return Api.getInstance().service.getShaixuanshuju(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

}
