/*
 * Issues the request returning a SelectElectricBean. The request string goes to the shared Api
 * service, the response passes through RxHelper.handleResult, and the caller's RxSubscriber is
 * subscribed, with the Subscription returned.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

import rx.Subscription;

public class SelectElectricModel implements BaseModel {
    public Subscription requestSelectElectric(String requestData, RxSubscriber<SelectElectricBean> mRxSubscriber) {
        return Api.getInstance().service.getSelectElectric(requestData)
                .compose(RxHelper.<SelectElectricBean>handleResult())
                .subscribe(mRxSubscriber);
    }

}
