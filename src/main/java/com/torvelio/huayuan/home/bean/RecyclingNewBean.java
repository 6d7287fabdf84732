/*
 * Adds two String fields to ErrorMessag, customer_phone and spec_price, stored and returned as
 * given; spec_price stays a String, so any price math needs parsing.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class RecyclingNewBean extends ErrorMessag implements Serializable{

    private String customer_phone;
    private String spec_price;

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public String getSpec_price() {
        return spec_price;
    }

    public void setSpec_price(String spec_price) {
        this.spec_price = spec_price;
    }
}
