/*
 * Getter-only holder of one recycling order: order id, status and add time, contact person and
 * mobile, an address split into province, city, country and address, an info string, count, price
 * and sk_type as strings, and the goods lines in list.
 */
package com.torvelio.huayuan.mine.bean;

import java.util.List;

/**
 * A recycling order with its goods.
 */
public class RecoverInfoBean {

    private String order_id;
    private String status;
    private String add_time;
    private String person;
    private String mobile;
    private String province;
    private String city;
    private String country;
    private String address;
    private String info;
    /**
     * Count and price stay strings; nothing in this class parses them.
     */
    private String nums;
    private String price;
    private String sk_type;
    /**
     * Goods lines of the order, one RecoverInfoListBean each; the field has no initializer, so it
     * is null until filled.
     */
    private List<RecoverInfoListBean> list;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getInfo() {
        return info;
    }

    public String getNums() {
        return nums;
    }

    public String getPrice() {
        return price;
    }

    public String getSk_type() {
        return sk_type;
    }

    public List<RecoverInfoListBean> getList() {
        return list;
    }
}
