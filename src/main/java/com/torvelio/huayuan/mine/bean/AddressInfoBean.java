/*
 * One delivery address as read from JSON. Every field is a string, the default mark included. The
 * class extends ErrorMessag and is Serializable so that it can be placed in a Bundle.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One delivery address; Serializable because it is passed in a Bundle to the edit screen.
 */
public class AddressInfoBean extends ErrorMessag implements Serializable {

    private String id;
    private String person;
    private String mobile;
    private String province;
    private String city;
    private String country;
    private String address;
    private String ad_list;
    /**
     * The JSON key is the Java keyword "default", so the field carries another name and Gson's
     * SerializedName maps the key back to it.
     */
    @SerializedName("default")
    private String defaultX;

    public String getId() {
        return id;
    }

    public String getPerson() {
        return person;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getAddress() {
        return address;
    }

    public String getAd_list() {
        return ad_list;
    }

    public String getDefaultX() {
        return defaultX;
    }
}
