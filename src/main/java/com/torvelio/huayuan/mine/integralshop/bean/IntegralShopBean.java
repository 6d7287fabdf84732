/*
 * Top-level points-shop response: the user's points, a background image and the goods list, with
 * each goods entry being an IntegralItemListBean.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

//积分商城 BEAN
public class IntegralShopBean extends ErrorMessag{

    /**
     * integral
     *      积分
     * integral_img
     *      积分背景图
     * item_list
     *      积分商品列表
     */

    private String integral;
    private String integral_img;
    /**
     * Null until set, so callers must check it before iterating. The getter returns this same list
     * object, not a copy.
     */
    private List<IntegralItemListBean> item_list;

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_img() {
        return integral_img;
    }

    public List<IntegralItemListBean> getItem_list() {
        return item_list;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegral_img(String integral_img) {
        this.integral_img = integral_img;
    }

    public void setItem_list(List<IntegralItemListBean> item_list) {
        this.item_list = item_list;
    }
}
