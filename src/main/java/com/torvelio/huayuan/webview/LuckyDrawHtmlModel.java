/*
 * Sends requestData through the Api service's lucky draw HTML call, applies RxHelper.handleResult
 * to the stream and subscribes the given subscriber, returning the Subscription for cancelling.
 */
package com.torvelio.huayuan.webview;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.widgets.webview.bean.LuckyDrawHtmlBean;

import rx.Subscription;

public class LuckyDrawHtmlModel implements BaseModel {

    public Subscription requestLuckyDrawHtml(String requestData, RxSubscriber<LuckyDrawHtmlBean> mRxSubscriber) {

        return Api.getInstance().service.getLuckyDrawHtml(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
