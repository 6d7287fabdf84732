/*
 * Four string fields with getters only. They are set by deserialisation, and a key missing from
 * the reply leaves its field null.
 */
package com.torvelio.huayuan.home.bean;

/**
 * One goods entry of the hot-sales list.
 */
public class RmlistBean {

    private String id;
    private String title;
    private String img;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
