/*
 * Getter-only holder of one coupon: title, price, minprice, start_time and end_time, all strings,
 * so any date formatting or price comparison must parse them first.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One coupon of the user; start_time and end_time are timestamp strings.
 */
public class YhqInfosBean {

    private String title;
    private String price;
    private String minprice;
    private String start_time;
    private String end_time;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getMinprice() {
        return minprice;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
