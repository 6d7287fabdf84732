/*
 * Getter-only holder of one id and one name, both strings, with no setters.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One feedback kind.
 */
public class OpinionCateBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
