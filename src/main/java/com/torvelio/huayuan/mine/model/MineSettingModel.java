/*
 * Holds two settings-screen calls that both yield a MineSettingBean: loading settings through
 * getMineSetting and a second request through getBbGx. Each forwards the request string unchanged,
 * composes RxHelper.handleResult, subscribes the given RxSubscriber, and returns the Subscription.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

import rx.Subscription;

/**
 *
 * 设置
 */

public class MineSettingModel implements BaseModel {

    public Subscription requestMineSetting(String str, RxSubscriber<MineSettingBean> rxSubscriber){
        return Api.getInstance().service.getMineSetting(str)
                .compose(RxHelper.<MineSettingBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Shares its result type with requestMineSetting.
     */
    public Subscription requestBbGx(String str, RxSubscriber<MineSettingBean> rxSubscriber){
        return Api.getInstance().service.getBbGx(str)
                .compose(RxHelper.<MineSettingBean>handleResult())
                .subscribe(rxSubscriber);
    }




}
