/*
 * Getter-only holder of one order row: order id, status, state, type, price, count and receipt
 * fields are all strings, and the goods lines sit in info as OrderListsInfoBean items.
 */
package com.torvelio.huayuan.mine.bean;

import java.util.List;

/**
 * One order of the order list; status and flags are compared as text.
 */
public class OrderListsBean {

    private String order_id;
    private String status;
    private String state;
    private String type;
    private String realprices;
    private String total_nums;
    private String is_receipt;
    private String receipt_id;
    /**
     * Goods lines of this order, one OrderListsInfoBean each; the field has no initializer, so it
     * is null until filled and must be checked before iterating.
     */
    private List<OrderListsInfoBean> info;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getRealprices() {
        return realprices;
    }

    public String getTotal_nums() {
        return total_nums;
    }

    public String getIs_receipt() {
        return is_receipt;
    }

    public String getReceipt_id() {
        return receipt_id;
    }

    public List<OrderListsInfoBean> getInfo() {
        return info;
    }
}
