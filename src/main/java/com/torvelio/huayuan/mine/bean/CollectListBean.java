/*
 * One goods entry used by both the collection and the browsing-history lists. Every value,
 * including the price, arrives as text.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One collected goods entry.
 */
public class CollectListBean {

    /**
     * Kept apart from id; CookiesActivity opens the goods detail using id, not this value.
     */
    private String collect_id;
    private String id;
    private String title;
    private String img;
    private String min_price;

    public String getCollect_id() {
        return collect_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getMin_price() {
        return min_price;
    }
}
