/*
 * Requests the data for a switched specification option by passing the caller's request string to
 * getSelectSpecifications and delivering a SelectSpecificationsBean after RxHelper.handleResult.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

import rx.Subscription;

/**
 * Description:切换规格
 */
public class SelectSpecificationsModel implements BaseModel {
    /**
     * 切换属性规格
     */
    public Subscription requestSelectSpecifications(String data, RxSubscriber<SelectSpecificationsBean> subscriber) {
        // handleResult is composed before subscribe, so the subscriber sees its output rather than
        // the raw stream.
        return Api.getInstance()
                .service
                .getSelectSpecifications(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
