/*
 * Issues the recommended-price request. The caller's string goes unchanged to Api's
 * getRecommendedPrice, the Observable passes through RxHelper.handleResult(), and the caller's
 * subscriber is subscribed, with the Subscription returned so the request can be cancelled.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;

import rx.Subscription;

public class RecommendedPriceModel implements BaseModel {
    //推荐价格
    public Subscription requestRecommendedPrice(String requestData, RxSubscriber<RecommendedPriceBean> mRxSubscriber) {
        return Api.getInstance().service.getRecommendedPrice(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
