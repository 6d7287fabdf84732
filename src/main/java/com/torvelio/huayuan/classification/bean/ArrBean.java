/*
 * Read-only holder of title, img, price, sp_value_names and total_nums, all strings. With no
 * setters, the values come only from direct field writes.
 */
package com.torvelio.huayuan.classification.bean;

/**
 * The single item being ordered; price and quantity stay strings.
 */
public class ArrBean {

    private String title;
    private String img;
    private String price;
    private String sp_value_names;
    private String total_nums;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSp_value_names() {
        return sp_value_names;
    }

    public String getTotal_nums() {
        return total_nums;
    }
}
