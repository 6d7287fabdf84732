/*
 * Fetches commodity evaluation data for MallCommodityEvaluationPresenter by calling
 * getMallCommodityEvaluation with the caller's string, applying RxHelper.handleResult and
 * subscribing the given RxSubscriber. The returned Subscription lets the presenter manage the
 * request.
 */
package com.torvelio.huayuan.classification.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;

import rx.Subscription;

public class MallCommodityEvaluationModel implements BaseModel {
    public Subscription requestMallCommodityEvaluation(String data, RxSubscriber<MallCommodityEvaluationBean> rxSubscriber) {
        return Api.getInstance().service.getMallCommodityEvaluation(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
}
