/*
 * One recycling order as listed, with order_id, status, price and num kept as strings and its
 * goods in list as RecoveryOrderListsListBean; getList() returns null when that key is missing.
 */
package com.torvelio.huayuan.order.bean;

import java.util.List;

/**
 * One recycling order with its goods.
 */
public class RecoveryOrderListsBean {

    private String order_id;
    private String status;
    private String price;
    private String num;
    private List<RecoveryOrderListsListBean> list;

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public List<RecoveryOrderListsListBean> getList() {
        return list;
    }
}
