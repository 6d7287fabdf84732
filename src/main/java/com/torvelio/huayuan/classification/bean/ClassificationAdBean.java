package com.torvelio.huayuan.classification.bean;

/**
 * An advert of the category tab; content is its picture's file name.
 */
public class ClassificationAdBean {

    private String content;

    public String getContent() {
        return content;
    }
}
