/*
 * Serves the feedback screen with two calls that share the MineFeedbackBean result type: one goes
 * through getMineFeedback and one submits through getMineFeedbackTj. Both forward the request
 * string unchanged, compose RxHelper.handleResult, and subscribe the given RxSubscriber.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;

import rx.Subscription;

/**
 *
 * 意见反馈
 */

public class MineFeedbackModel implements BaseModel {


    /**
     * Goes through getMineFeedback, not the submit method used by requestMineFeedbackTj.
     */
    public Subscription requestMineFeedback(String str, RxSubscriber<MineFeedbackBean> rxSubscriber){
        return Api.getInstance().service.getMineFeedback(str)
                .compose(RxHelper.<MineFeedbackBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //提交意见反馈
    public Subscription requestMineFeedbackTj(String str, RxSubscriber<MineFeedbackBean> rxSubscriber){
        return Api.getInstance().service.getMineFeedbackTj(str)
                .compose(RxHelper.<MineFeedbackBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
