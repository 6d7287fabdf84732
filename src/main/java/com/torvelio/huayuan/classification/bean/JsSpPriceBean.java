/*
 * Holds one realprice string alongside what ErrorMessag provides; the price stays text, so any
 * arithmetic needs parsing by the caller.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class JsSpPriceBean extends ErrorMessag implements Serializable {
    private String realprice;

    public String getRealprice() {
        return realprice;
    }

    public void setRealprice(String realprice) {
        this.realprice = realprice;
    }
}
