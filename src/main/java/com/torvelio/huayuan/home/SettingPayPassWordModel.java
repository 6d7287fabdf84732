/*
 * Sends password-setting requests to the Api service, one for the pay password and one for the
 * login password. Each method passes its string argument to the matching service call and applies
 * RxHelper.handleResult() so that the subscriber receives a SettingPassWordBean. It then
 * subscribes the given RxSubscriber and returns the Subscription to the caller.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

import rx.Subscription;

public class SettingPayPassWordModel implements BaseModel {
    /**
     * The caller owns the returned Subscription; this model keeps no reference to it.
     */
    public Subscription requestSettingPayPassWord(String settingPayPassWord, RxSubscriber<SettingPassWordBean> mRxSubscriber) {
        return Api.getInstance().service.getSettingPassWord(settingPayPassWord)
                .compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }

    public Subscription requestSettingLoginPassWord(String settingLoginPassWord, RxSubscriber<SettingPassWordBean> mRxSubscriber) {
        return Api.getInstance().service.getSettingLoginPassWord(settingLoginPassWord)
                .compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
