/*
 * Stores one id and name pair as two strings, with the same field names as SpecialValueBean; BBean
 * and GuigeSxBean keep lists of this type, while ABean uses SpecialValueBean.
 */
package com.torvelio.huayuan.classification.bean;

public class BBSpecialValueBean {

    private String sp_value_id;
    private String sp_value_name;

    public String getSp_value_id() {
        return sp_value_id;
    }

    public void setSp_value_id(String sp_value_id) {
        this.sp_value_id = sp_value_id;
    }

    public String getSp_value_name() {
        return sp_value_name;
    }

    public void setSp_value_name(String sp_value_name) {
        this.sp_value_name = sp_value_name;
    }
}
