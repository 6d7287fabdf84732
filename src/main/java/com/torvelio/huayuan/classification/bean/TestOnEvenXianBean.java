/*
 * Wraps one id string; the field has no access modifier, so code in the same package can read and
 * write it directly.
 */
package com.torvelio.huayuan.classification.bean;

public class TestOnEvenXianBean {
    String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
