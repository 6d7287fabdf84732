/*
 * Sets passwords through two service calls, getSettingPassWord for the payment password and
 * getSettingLoginPassWord for the login password. Both take the caller's request string, apply
 * RxHelper.handleResult and deliver a SettingPassWordBean from the mine package.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

import rx.Subscription;

/**
 * Description:设置支付密码
 */
public class SettingPayPassWordModel implements BaseModel {
    /**
     * 设置密码
     */
    public Subscription requestSettingPayPassWord(String requestData, RxSubscriber<SettingPassWordBean> subscriber) {
        return Api.getInstance()
                .service
                .getSettingPassWord(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 设置密码
     */
    public Subscription requestSettingLoginPassWord(String requestData, RxSubscriber<SettingPassWordBean> subscriber) {
        // Differs from the payment version only in the service method; both results share
        // SettingPassWordBean.
        return Api.getInstance()
                .service
                .getSettingLoginPassWord(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
