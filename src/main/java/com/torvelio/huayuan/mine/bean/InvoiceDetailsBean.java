package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Invoice of an order: list holds the lines shown in order, img the invoice picture.
 */
public class InvoiceDetailsBean extends ErrorMessag {

    /**
     * Null when the reply leaves it out; the order of the lines is kept as sent.
     */
    private List<String> list;
    private String img;

    public List<String> getList() {
        return list;
    }

    public String getImg() {
        return img;
    }
}
