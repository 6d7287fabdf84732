/*
 * Holds one delivery address as seven strings read through getters. With no setters or constructor
 * arguments, the fields are filled only by direct field writes, and otherwise stay null.
 */
package com.torvelio.huayuan.classification.bean;

/**
 * Delivery address shown on the order confirmation; every field is a string as received.
 */
public class AddressInfoBean {

    private String id;
    private String person;
    private String mobile;
    private String province;
    private String city;
    private String country;
    private String address;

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
}
