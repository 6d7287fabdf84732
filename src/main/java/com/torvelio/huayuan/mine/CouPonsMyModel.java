/*
 * Requests the user's coupons through the shared Api service, passes the response through
 * RxHelper.handleResult into the supplied RxSubscriber and returns the Subscription so the caller
 * can cancel it.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

import rx.Subscription;

public class CouPonsMyModel implements BaseModel {

    public Subscription requestMyCouPons(String requestData, RxSubscriber<MyCouPonsBean> mRxSubscriber) {
        return Api.getInstance().service.getMyCouPons(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
