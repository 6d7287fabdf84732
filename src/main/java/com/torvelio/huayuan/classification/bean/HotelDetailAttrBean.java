package com.torvelio.huayuan.classification.bean;

/**
 * Built locally for a filter chip; never comes from the server.
 */
public class HotelDetailAttrBean {

    private String attr_name;

    public String getAttr_name() {
        return attr_name;
    }

    /**
     * This setter is the only way attr_name gets a value, since the object is built locally.
     */
    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }
}
