/*
 * Requests XianshiTitleBean data for a price string through the shared Api service. It passes the
 * stream through RxHelper.handleResult(), subscribes the given subscriber at once and returns its
 * Subscription for cancelling.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;

import rx.Subscription;

public class FlashSaleModel implements BaseModel {
  public Subscription requestXiantitle(String price, RxSubscriber<XianshiTitleBean> mRxSubscriber) {
    return Api.getInstance().service.getXianTitle(price)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }
}
