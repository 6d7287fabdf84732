/*
 * Sends a points-record request through the shared Api service and hands the answer to the
 * caller's subscriber. The packet string goes to getIntegralDetails unchanged.
 * RxHelper.handleResult is applied before the subscriber sees the result, and the returned
 * Subscription lets the caller cancel the request.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsBean;

import rx.Subscription;

public class IntegralDetailsModel implements BaseModel {


    public Subscription requestIntegralDetails(String map, RxSubscriber<IntegralDetailsBean> rxSubscriber) {

        return Api.getInstance().service
                .getIntegralDetails(map)
                .compose(RxHelper.<IntegralDetailsBean>handleResult())
                .subscribe(rxSubscriber);
    }


}
