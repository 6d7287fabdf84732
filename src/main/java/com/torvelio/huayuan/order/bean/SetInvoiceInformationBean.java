package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Invoice saved for an order; receipt holds "0"/"1" per invoice kind. Also built locally for a grid cell.
 */
public class SetInvoiceInformationBean extends ErrorMessag {

    private String id;
    private String status;
    private String type;
    private String title;
    /**
     * Entries are the strings "0" or "1", so compare them with equals. Only title has a setter, so
     * a locally built cell carries just its title.
     */
    private List<String> receipt;

    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getReceipt() {
        return receipt;
    }
}
