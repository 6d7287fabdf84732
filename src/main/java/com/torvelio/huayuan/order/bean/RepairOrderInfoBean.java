/*
 * Every field is a string except img, which is a list of strings, and none has a setter, so the
 * object is read exactly as received. The address comes flat here, as province, city, country and
 * address, unlike OrderDetailBean, which nests it; a screen joining the parts must handle any of
 * them being null.
 */
package com.torvelio.huayuan.order.bean;

import java.util.List;

/**
 * A repair order as booked (appliance, contact, address, description, photos) with its status
 * and, once repaired, its price.
 */
public class RepairOrderInfoBean {

    private String order_id;
    private String status;
    private String add_time;
    private String title;
    private String person;
    private String mobile;
    private String province;
    private String city;
    private String country;
    private String address;
    private String info;
    /**
     * Text as in MaintainOrderListsBean, so it must be parsed before any arithmetic.
     */
    private String wx_balance;
    private List<String> img;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getTitle() {
        return title;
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

    public String getWx_balance() {
        return wx_balance;
    }

    public List<String> getImg() {
        return img;
    }
}
