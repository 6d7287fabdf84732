/*
 * Sends the classification request by calling getClassification with the given string, passing the
 * result through RxHelper.handleResult and attaching the caller's subscriber, then returns the
 * Subscription for the presenter to track.
 */
package com.torvelio.huayuan.classification.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.ClassificationBean;

import rx.Subscription;

public class ClassificationModel implements BaseModel {
    public Subscription requestClassification(String data, RxSubscriber<ClassificationBean> rxSubscriber) {
        return Api.getInstance().service.getClassification(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
}
