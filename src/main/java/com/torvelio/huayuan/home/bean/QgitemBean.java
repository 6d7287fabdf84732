/*
 * Read-only holder. With no setter or constructor, deserialisation alone fills the fields, and a
 * key missing from the reply leaves its field null.
 */
package com.torvelio.huayuan.home.bean;

/**
 * Flash-sale goods on the home page; prices stay strings.
 */
public class QgitemBean {

    private String title;
    private String img;
    private String activity_price;
    private String marketprice;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getActivity_price() {
        return activity_price;
    }

    public String getMarketprice() {
        return marketprice;
    }
}
