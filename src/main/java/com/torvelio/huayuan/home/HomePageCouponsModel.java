/*
 * Holds three coupon requests on the shared Api service, each yielding a GetCouponsBean. Every
 * method passes the stream through RxHelper.handleResult(), subscribes the given subscriber at
 * once and returns the Subscription so callers can cancel it or collect it.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.GetCouponsBean;

import rx.Subscription;

public class HomePageCouponsModel implements BaseModel {
  public Subscription requestGetCoupons(String coupons_id, RxSubscriber<GetCouponsBean> mRxSubscriber) {
    return Api.getInstance().service.getGetCoupons(coupons_id)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }

  /**
   * This request takes a token rather than a coupon id, as does requestKyCoupons.
   */
  public Subscription requestPickUpCoupons(String token, RxSubscriber<GetCouponsBean> mRxSubscriber) {
    return Api.getInstance().service.getPickUpCoupons(token)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }

  public Subscription requestKyCoupons(String token, RxSubscriber<GetCouponsBean> mRxSubscriber) {
    return Api.getInstance().service.getKyCoupons(token)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }
}
