package com.torvelio.huayuan.classification.bean;

/**
 * Second-level category: a grid cell with its picture and name; its id is passed on.
 */
public class ClassificationChildBean {

    private String id;
    private String name;
    private String img;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
