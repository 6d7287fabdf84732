/*
 * Carries the payment reply of a recharge, with the error fields inherited from ErrorMessag. Every
 * value is a string, timestamp included, so a caller that needs a number must parse it. Only title
 * can be changed after the object is built.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * Payment data of a recharge: pay_info for Alipay, the other fields for WeChat.
 */
public class MineRechargeBean extends ErrorMessag {

    private String title;
    private String pay_info;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packages because package is a reserved word in Java.
     */
    private String packages;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPay_info() {
        return pay_info;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackages() {
        return packages;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
