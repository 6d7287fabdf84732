/*
 * Holds a string named special together with a list of SpecialValueBean entries, each an id and
 * name pair; fields are stored without checks, so either stays null until set.
 */
package com.torvelio.huayuan.classification.bean;

import java.util.List;

public class ABean {

    private String special;
    private List<SpecialValueBean> special_value;

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public List<SpecialValueBean> getSpecial_value() {
        return special_value;
    }

    public void setSpecial_value(List<SpecialValueBean> special_value) {
        this.special_value = special_value;
    }

}
