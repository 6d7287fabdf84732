package com.torvelio.huayuan.mine.bean;

/**
 * Built locally for a list row; never comes from the server.
 */
public class RefundApplyFailedBean {

    private String title;

    public String getTitle() {
        return title;
    }

    /**
     * This is the only setter; title is null until it is called.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
