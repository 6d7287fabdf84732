/*
 * Holds one search hit as four strings (id, title, image and price), with getters only and no
 * defaults, so absent values read as null.
 */
package com.torvelio.huayuan.classification.bean;

/**
 * One goods item found by a search.
 */
public class SousuoJieGuoBean {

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
