package com.torvelio.huayuan.mine.bean;

/**
 * One feedback kind.
 */
public class OpinionCateBean {

    private String id;

    public String getId() {
        return id;
    }
}
