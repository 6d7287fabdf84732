/*
 * Wraps two coupon-management calls that both deliver a CookiesBean: requestCookies goes through
 * getCookies and requestClaeanCookies goes through getCleanCookies. Each passes the request string
 * unchanged, composes RxHelper.handleResult, subscribes the given RxSubscriber, and returns the
 * Subscription so delivery can be cancelled.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.CookiesBean;

import rx.Subscription;

/**
 *
 * 优惠券管理
 */

public class CookiesModel implements BaseModel {

    public Subscription requestCookies(String str, RxSubscriber<CookiesBean> rxSubscriber){
        return Api.getInstance().service.getCookies(str)
                .compose(RxHelper.<CookiesBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestClaeanCookies(String str, RxSubscriber<CookiesBean> rxSubscriber){
        return Api.getInstance().service.getCleanCookies(str)
                .compose(RxHelper.<CookiesBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
