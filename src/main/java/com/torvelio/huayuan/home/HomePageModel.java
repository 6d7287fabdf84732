/*
 * Groups three requests on the shared Api service: home page data for a city name, an
 * OrderDetailsBean by token, and a MineSettingBean by token for BbGx. Each passes the stream
 * through RxHelper.handleResult(), subscribes the given subscriber at once and returns the
 * Subscription.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

import rx.Subscription;

public class HomePageModel implements BaseModel {
  public Subscription requestHomePage(String city_name, RxSubscriber<HomePageBean> mRxSubscriber) {
    return Api.getInstance().service.getHomePage(city_name)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }

  public Subscription requestOrderDetails(String token, RxSubscriber<OrderDetailsBean> mRxSubscriber) {
    return Api.getInstance().service.getOrderDetails(token)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }

  /**
   * This request returns a MineSettingBean from the mine package, so HomePageView depends on that
   * bean type too.
   */
  public Subscription requestBbGx(String token, RxSubscriber<MineSettingBean> mRxSubscriber) {
    return Api.getInstance().service.getBbGx(token)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }
}
