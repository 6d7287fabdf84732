/*
 * Requests HomeRecyclingNewFirstBean data for a token through the shared Api service. It passes
 * the stream through RxHelper.handleResult(), subscribes the given subscriber at once and returns
 * the Subscription for the caller to keep or cancel.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;

import rx.Subscription;

public class HomeRecyclingNewFirstModel implements BaseModel {
  public Subscription requestRecyclingNewFirst(String token, RxSubscriber<HomeRecyclingNewFirstBean> mRxSubscriber) {
    return Api.getInstance().service.getHomeRecyclingNewFirst(token)
        .compose(RxHelper.handleResult())
        .subscribe(mRxSubscriber);
  }


}
