/*
 * Fetches recommended prices with one stateless call: the request string goes unchanged to
 * getRecommendedPrice, and the stream is composed with RxHelper.handleResult. The caller's
 * RxSubscriber receives a RecommendedPriceBean through the returned Subscription.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;

import rx.Subscription;

/**
 * 推荐价格
 */

public class RecommendedPriceModel implements BaseModel {

    public Subscription requestRecommendedPrice(String str, RxSubscriber<RecommendedPriceBean> rxSubscriber){
        return Api.getInstance().service.getRecommendedPrice(str)
                .compose(RxHelper.<RecommendedPriceBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
