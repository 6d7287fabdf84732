/*
 * Makes the cookie fetch and cookie clean-up calls through the shared Api service, passing each
 * response through RxHelper.handleResult into the supplied RxSubscriber and returning the
 * Subscription.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.CookiesBean;

import rx.Subscription;

public class CookiesModel implements BaseModel {

    public Subscription requestCookies(String requestData, RxSubscriber<CookiesBean> mRxSubscriber) {
        return Api.getInstance().service.getCookies(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    /**
     * Both requests answer with CookiesBean, so one subscriber type serves either call.
     */
    public Subscription requestClaeanCookies(String requestData, RxSubscriber<CookiesBean> mRxSubscriber) {
        return Api.getInstance().service.getCleanCookies(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
