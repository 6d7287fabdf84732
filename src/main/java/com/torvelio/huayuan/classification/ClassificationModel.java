/*
 * Fetches a ClassificationBean from the Api service with the given authorization and passes it
 * through RxHelper.handleResult(). It subscribes the supplied RxSubscriber and returns the
 * Subscription so the caller can cancel it.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.ClassificationBean;

import rx.Subscription;

public class ClassificationModel implements BaseModel {
    public Subscription requestClassification(String authorization, RxSubscriber<ClassificationBean> mRxSubscriber) {
        return Api.getInstance().service.getClassification(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
