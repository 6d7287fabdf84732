/*
 * Shares BBean's exact layout, a special string and a list of BBSpecialValueBean; OrderDetailsBean
 * holds a list of these under guige_sx, and both fields start null.
 */
package com.torvelio.huayuan.classification.bean;

import java.util.List;

public class GuigeSxBean {

    private String special;
    private List<BBSpecialValueBean> special_value;

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public List<BBSpecialValueBean> getSpecial_value() {
        return special_value;
    }

    public void setSpecial_value(List<BBSpecialValueBean> special_value) {
        this.special_value = special_value;
    }

}
