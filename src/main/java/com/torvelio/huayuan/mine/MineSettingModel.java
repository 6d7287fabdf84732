/*
 * Wraps two Api service calls that share MineSettingBean as their response type, the settings
 * request and the BbGx request. Each is composed with RxHelper.handleResult() and subscribed with
 * the caller's subscriber.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

import rx.Subscription;

public class MineSettingModel implements BaseModel{
    /**设置**/
    public Subscription requestMineSetting(String requestData, RxSubscriber<MineSettingBean> mRxSubscriber) {
        return Api.getInstance().service
                .getMineSetting(requestData)
                .compose(RxHelper.<MineSettingBean>handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * Same chain as requestMineSetting but a different endpoint, getBbGx; both results decode into
     * MineSettingBean.
     */
    public Subscription requestBbGx(String requestData, RxSubscriber<MineSettingBean> mRxSubscriber) {
        return Api.getInstance().service
                .getBbGx(requestData)
                .compose(RxHelper.<MineSettingBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
