/*
 * Issues the single request that returns a TodaySpecialBean. The request string goes to
 * getNooneFragtejia on the shared Api service, the response passes through RxHelper.handleResult,
 * and the caller's RxSubscriber is subscribed, with the Subscription returned.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

import rx.Subscription;

public class NoOneFragmentModel implements BaseModel {

    public Subscription requestJintejia(String requestData, RxSubscriber<TodaySpecialBean> mRxSubscriber) {
        return Api.getInstance().service.getNooneFragtejia(requestData)
                .compose(RxHelper.<TodaySpecialBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
