/*
 * Wraps three service calls, each taking one string, in RxJava subscriptions for
 * ClassficationfeileiPresenter. Each method gets an Observable from the shared Api service, passes
 * it through RxHelper.handleResult, subscribes the caller's RxSubscriber and returns the
 * Subscription so the caller can track it. The class holds no state, so the calls do not depend on
 * one another.
 */
package com.torvelio.huayuan.classification.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;

import rx.Subscription;

public class ClassficationfeileiModel implements BaseModel {
    public Subscription requestShaixuantion(String para, RxSubscriber<FenShaixuanBean> rxSubscriber) {
        return Api.getInstance().service.getShaixuan(para)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
    public Subscription requestFeileition(String data, RxSubscriber<FenleixiangBean> rxSubscriber) {
        return Api.getInstance().service.getFenleixiang(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
     /**
      * Yields the same FenleixiangBean type as requestFeileition but through getShaixuanshuju, so
      * one subscriber type can consume either result.
      */
     public Subscription requestShaixuanshujution(String data, RxSubscriber<FenleixiangBean> rxSubscriber) {
        return Api.getInstance().service.getShaixuanshuju(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
}
