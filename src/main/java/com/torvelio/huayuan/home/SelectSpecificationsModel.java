/*
 * Issues the request returning a SelectSpecificationsBean through the shared Api service and hands
 * the result to a caller-supplied RxSubscriber.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

import rx.Subscription;

public class SelectSpecificationsModel implements BaseModel {
    /**
     * Passes the response through RxHelper.handleResult typed for SelectSpecificationsBean,
     * subscribes mRxSubscriber and returns the Subscription.
     */
    public Subscription requestSelectSpecifications(String requestData, RxSubscriber<SelectSpecificationsBean> mRxSubscriber) {
        return Api.getInstance().service.getSelectSpecifications(requestData)
                .compose(RxHelper.<SelectSpecificationsBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
