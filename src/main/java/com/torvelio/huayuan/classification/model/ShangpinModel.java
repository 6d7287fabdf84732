/*
 * Requests Shangpin data by calling getShangpin with the caller's string, passing the Observable
 * through RxHelper.handleResult and subscribing the given RxSubscriber, then returns the
 * Subscription.
 */
package com.torvelio.huayuan.classification.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.ShangpinBean;

import rx.Subscription;

public class ShangpinModel implements BaseModel {
        public Subscription requestShanpin(String para, RxSubscriber<ShangpinBean> rxSubscriber) {
                return Api.getInstance().service.getShangpin(para)
                        .compose(RxHelper.handleResult())
                        .subscribe(rxSubscriber);

    }
}
