/*
 * Read-only strings for one cart line; price and total_nums stay text, so a line total such as 2 ×
 * 9.90 needs both parsed first, and an absent key gives null.
 */
package com.torvelio.huayuan.order.bean;

/**
 * One cart line on the order confirmation.
 */
public class ShoppingCartArrBean {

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
