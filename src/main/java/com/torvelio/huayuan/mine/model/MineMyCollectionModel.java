/*
 * Backs the favourites list with two calls that both yield a MyCollectionBean: fetching through
 * getMyCollection and cancelling a favourite through getQxCollection. Each forwards the request
 * string unchanged, composes RxHelper.handleResult, subscribes the given RxSubscriber, and returns
 * the Subscription.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;

import rx.Subscription;

/**
 *
 * 我的收藏
 */

public class MineMyCollectionModel implements BaseModel {

    public Subscription requestMineMyCollection(String str, RxSubscriber<MyCollectionBean> rxSubscriber){
        return Api.getInstance().service.getMyCollection(str)
                .compose(RxHelper.<MyCollectionBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //取消收藏
    public Subscription requestQxCollection(String str, RxSubscriber<MyCollectionBean> rxSubscriber){
        // Uses the same result type as the list fetch.
        return Api.getInstance().service.getQxCollection(str)
                .compose(RxHelper.<MyCollectionBean>handleResult())
                .subscribe(rxSubscriber);
    }


}
