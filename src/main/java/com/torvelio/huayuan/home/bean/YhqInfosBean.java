/*
 * Coupon record of seven string fields with no setters. Deserialisation alone fills them, so an
 * absent key leaves its field null. Amounts such as price and minprice stay text; nothing here
 * parses or compares them.
 */
package com.torvelio.huayuan.home.bean;

/**
 * One coupon; start_time and end_time are timestamp strings.
 */
public class YhqInfosBean {

    private String id;
    private String yhq_cate_id;
    private String title;
    private String price;
    private String minprice;
    private String start_time;
    private String end_time;

    public String getId() {
        return id;
    }

    public String getYhq_cate_id() {
        return yhq_cate_id;
    }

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
