package com.torvelio.huayuan.mine.bean;

/**
 * One refund reason to choose from.
 */
public class RefundsTypeBean {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Returning name lets toString-based views show the reason. It is null if name is absent.
     */
    @Override
    public String toString() {
        return name;
    }
}
