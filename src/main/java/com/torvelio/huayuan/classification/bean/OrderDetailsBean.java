/*
 * Gathers under one object a set of scalar strings (url, customer_phone, flag and four status
 * strings), an ItemSkuBean, the a and b beans, a RemainBean, and lists of AdBean,
 * OrderDetailsItemBean and GuigeSxBean. Every member is a plain field with a getter and setter, so
 * nothing is computed or validated, and unset objects and lists stay null. It inherits from
 * ErrorMessag.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.torvelio.huayuan.home.bean.AdBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean extends ErrorMessag implements Serializable {

    private String url;
    private String customer_phone;
    private String flag;
    private ItemSkuBean item_sku;
    /**
     * is_collect, is_huodong, is_activity and yes are kept as strings rather than booleans, so
     * callers compare text values.
     */
    private String is_collect;
    private String is_huodong;
    private String is_activity;
    private String yes;
    // field names match the JSON keys "a" and "b"
    private ABean a;
    /**
     * b holds BBSpecialValueBean entries whereas a holds SpecialValueBean, even though both value
     * types have the same two fields.
     */
    private BBean b;
    private RemainBean remain;
    /**
     * AdBean comes from the home package rather than classification, so changes to that class also
     * change what this bean carries.
     */
    private List<AdBean> ad;
    private List<OrderDetailsItemBean> item;
    private List<GuigeSxBean> guige_sx;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public ItemSkuBean getItem_sku() {
        return item_sku;
    }

    public void setItem_sku(ItemSkuBean item_sku) {
        this.item_sku = item_sku;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_huodong() {
        return is_huodong;
    }

    public void setIs_huodong(String is_huodong) {
        this.is_huodong = is_huodong;
    }

    public String getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(String is_activity) {
        this.is_activity = is_activity;
    }

    public String getYes() {
        return yes;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public ABean getA() {
        return a;
    }

    public void setA(ABean a) {
        this.a = a;
    }

    public BBean getB() {
        return b;
    }

    public void setB(BBean b) {
        this.b = b;
    }

    public RemainBean getRemain() {
        return remain;
    }

    public void setRemain(RemainBean remain) {
        this.remain = remain;
    }

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<OrderDetailsItemBean> getItem() {
        return item;
    }

    public void setItem(List<OrderDetailsItemBean> item) {
        this.item = item;
    }

    public List<GuigeSxBean> getGuige_sx() {
        return guige_sx;
    }

    public void setGuige_sx(List<GuigeSxBean> guige_sx) {
        this.guige_sx = guige_sx;
    }

    /**
     * Stores hours, mins and secs as three separate ints; as primitives they read 0 when never
     * set, so a missing value cannot be told apart from a real zero. Nothing here normalises them,
     * so mins of 75 stays 75 rather than becoming one hour and 15 minutes.
     */
    public static class RemainBean {

        private int hours;
        private int mins;
        private int secs;

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getMins() {
            return mins;
        }

        public void setMins(int mins) {
            this.mins = mins;
        }

        public int getSecs() {
            return secs;
        }

        public void setSecs(int secs) {
            this.secs = secs;
        }
    }

}
