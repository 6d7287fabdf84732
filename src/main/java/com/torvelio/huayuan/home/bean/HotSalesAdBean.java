package com.torvelio.huayuan.home.bean;

/**
 * Banner of the hot-sales page; content is the image path.
 */
public class HotSalesAdBean {

    /**
     * Null when the reply carries no content key.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
