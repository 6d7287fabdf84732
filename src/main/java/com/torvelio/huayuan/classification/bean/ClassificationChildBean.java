package com.torvelio.huayuan.classification.bean;

/**
 * Second-level category; only its id is passed on.
 */
public class ClassificationChildBean {

    private String id;

    public String getId() {
        return id;
    }
}
