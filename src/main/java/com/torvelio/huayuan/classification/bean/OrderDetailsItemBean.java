/*
 * Carries the goods shown on a details page: title, image, long info and short intro text, a price
 * range from min_price to max_price, and a sales count.
 */
package com.torvelio.huayuan.classification.bean;

/**
 * Goods shown on the details page; prices stay strings.
 */
public class OrderDetailsItemBean {

    private String title;
    private String img;
    private String info;
    private String intro;
    /**
     * The two bounds are kept apart, so a view may show one price or a range; this class never
     * compares them.
     */
    private String min_price;
    private String max_price;
    private String sales;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }

    public String getIntro() {
        return intro;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public String getSales() {
        return sales;
    }
}
