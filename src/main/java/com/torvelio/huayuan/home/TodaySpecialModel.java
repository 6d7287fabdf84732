/*
 * Fetches today-special data by passing a request string to the Api service and applying
 * RxHelper.handleResult() so that a TodaySpecialBean reaches the subscriber. It returns the live
 * Subscription.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

import rx.Subscription;

public class TodaySpecialModel implements BaseModel {
    public Subscription requestTodaySpecial(String todaySpecial, RxSubscriber<TodaySpecialBean> mRxSubscriber) {
        return Api.getInstance().service.getTodaySpecial(todaySpecial)
                .compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
