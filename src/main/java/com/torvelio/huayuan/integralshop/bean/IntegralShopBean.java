/*
 * Holds a points-shop response. It inherits the shared error fields from ErrorMessag and adds the
 * points total and image as strings, plus a list of item entries, each set and read through its
 * getter and setter.
 */
package com.torvelio.huayuan.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class IntegralShopBean extends ErrorMessag {

    private String integral;
    private String integral_img;
    /**
     * Null until setItem_list is called, and the getter hands back this same list reference.
     */
    private List<IntegralItemListBean> item_list;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral_img() {
        return integral_img;
    }

    public void setIntegral_img(String integral_img) {
        this.integral_img = integral_img;
    }

    public List<IntegralItemListBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<IntegralItemListBean> item_list) {
        this.item_list = item_list;
    }
}
