/*
 * Fetches the user's coupons with one stateless call: the request string goes unchanged to
 * getMyCouPons, the stream passes through RxHelper.handleResult, and the caller's RxSubscriber
 * receives the MyCouPonsBean; the returned Subscription allows unsubscribing.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

import rx.Subscription;

/**
 *
 * 我的优惠券
 */

public class CouPonsMyModel implements BaseModel {

    public Subscription requestMyCouPons(String str, RxSubscriber<MyCouPonsBean> rxSubscriber){
        return Api.getInstance().service.getMyCouPons(str)
                .compose(RxHelper.<MyCouPonsBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
