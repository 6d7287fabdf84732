/*
 * Makes two feedback calls, getMineFeedback and getMineFeedbackTj, through the shared Api service.
 * Each passes the response through RxHelper.handleResult into the supplied RxSubscriber and
 * returns the Subscription.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;

import rx.Subscription;

public class MineFeedbackModel implements BaseModel {
    public Subscription requestMineFeedback(String requestData, RxSubscriber<MineFeedbackBean> mRxSubscriber) {
        return Api.getInstance().service.getMineFeedback(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    /**
     * Takes the same request and response types as the call above, so one MineFeedbackBean
     * subscriber fits both; only the service endpoint differs.
     */
    public Subscription requestMineFeedbackTj(String requestData, RxSubscriber<MineFeedbackBean> mRxSubscriber) {
        return Api.getInstance().service.getMineFeedbackTj(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
