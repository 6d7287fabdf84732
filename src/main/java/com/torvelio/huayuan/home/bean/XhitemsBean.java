package com.torvelio.huayuan.home.bean;

/**
 * One goods entry of the home page's new-goods block.
 */
public class XhitemsBean {

    private String id;
    private String title;
    private String img;
    /**
     * Kept as text; parse it before comparing or adding prices.
     */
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
