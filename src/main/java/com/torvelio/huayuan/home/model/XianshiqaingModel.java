/*
 * Requests the idle-time flash sale list through getXianLiebiao and delivers the
 * RxHelper.handleResult output to the subscriber as a XianshiLiebiaoBean.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;

import rx.Subscription;

/**
 * Description:闲时抢购列表
 */
public class XianshiqaingModel implements BaseModel {
    /**
     * Returns the Subscription so the caller can cancel delivery.
     */
    public Subscription requestXianliebiao(String data, RxSubscriber<XianshiLiebiaoBean> subscriber) {
        return Api.getInstance()
                .service
                .getXianLiebiao(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
}
