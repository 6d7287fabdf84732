package com.torvelio.huayuan.classification.bean;

/**
 * Built locally for a list row; never comes from the server.
 */
public class RecycleBean {

    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * This setter is the only source of title, since rows are built locally.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
