/*
 * Pairs a first-level category name with its list of child categories; the child list has no
 * default, so it reads as null unless filled from outside.
 */
package com.torvelio.huayuan.classification.bean;

import java.util.List;

/**
 * First-level category with its child categories.
 */
public class FirstItemCateBean {

    private String name;
    private List<ClassificationChildBean> child;

    public String getName() {
        return name;
    }

    public List<ClassificationChildBean> getChild() {
        return child;
    }
}
