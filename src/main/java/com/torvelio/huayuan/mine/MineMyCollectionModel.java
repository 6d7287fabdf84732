/*
 * Wraps two collection endpoints of the shared Api service: one loads the collection list and one
 * cancels a collection item. Each passes the response through RxHelper.handleResult() and
 * subscribes the caller's RxSubscriber.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;

import rx.Subscription;

public class MineMyCollectionModel implements BaseModel{
    /**我的收藏**/
    public Subscription requestMineMyCollection(String requestData, RxSubscriber<MyCollectionBean> mRxSubscriber) {
        // The request string goes to the service unchanged. The returned Subscription lets the
        // caller unsubscribe from the pending call.
        return Api.getInstance().service
                .getMyCollection(requestData)
                .compose(RxHelper.<MyCollectionBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**取消收藏**/
    public Subscription requestQxCollection(String requestData, RxSubscriber<MyCollectionBean> mRxSubscriber) {
        return Api.getInstance().service
                .getQxCollection(requestData)
                .compose(RxHelper.<MyCollectionBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
