/*
 * Fetches a MallCommodityEvaluationBean for the given authorization from the Api service and
 * passes it through RxHelper.handleResult(). It subscribes the caller's RxSubscriber and returns
 * the Subscription for cancelling.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;

import rx.Subscription;

public class MallCommodityEvaluationModel implements BaseModel {
    public Subscription requestMallCommodityEvaluation(String authorization, RxSubscriber<MallCommodityEvaluationBean> mRxSubscriber) {
        return Api.getInstance().service.getMallCommodityEvaluation(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
