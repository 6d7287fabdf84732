/*
 * Requests the idle-time flash sale tag. The caller's request string goes to the API service's
 * getXianTitle call, and the result passes through the shared RxHelper.handleResult transformer
 * before it reaches the caller's subscriber.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;

import rx.Subscription;

/**
 * Description:闲时抢购
 */
public class FlashSaleModel implements BaseModel {
    /**
     * 闲时标签
     */
    public Subscription requestXiantitle(String data, RxSubscriber<XianshiTitleBean> subscriber) {
        // The returned Subscription is the caller's handle to unsubscribe from this request.
        return Api.getInstance()
                .service
                .getXianTitle(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
