/*
 * Requests the data for a switched battery option by sending the caller's request string to
 * getSelectElectric, then delivers the RxHelper.handleResult output as a SelectElectricBean.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

import rx.Subscription;

/**
 * Description:切换电量
 */
public class SelectElectricModel implements BaseModel {
    /**
     * 切换属性电量
     */
    public Subscription requestSelectElectric(String data, RxSubscriber<SelectElectricBean> subscriber) {
        // The caller holds the returned Subscription to cancel delivery to its subscriber.
        return Api.getInstance()
                .service
                .getSelectElectric(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
