/*
 * Exposes the order reply as read-only strings: the order id, a flag and the payment data. No
 * field is parsed or checked here, so callers handle null or empty values themselves.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * Order made (or paid); pay_info is the Alipay order string, the other pay fields are WeChat's.
 */
public class GenerateOrdersBean extends ErrorMessag {

    private String order_id;
    private String flag;
    private String pay_info;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Named packages rather than package, because package is a reserved word in Java and cannot be
     * used as a field name.
     */
    private String packages;
    private String noncestr;
    /**
     * timestamp stays a string; no conversion to a number happens in this class.
     */
    private String timestamp;
    private String sign;

    public String getOrder_id() {
        return order_id;
    }

    public String getFlag() {
        return flag;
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
