package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * A page of orders; flag "0" means an empty list, all "0" means no more pages.
 */
public class MineMyOrderBean extends ErrorMessag {

    /**
     * flag and all are text and must be compared as strings.
     */
    private String flag;
    private String all;
    private List<OrderListsBean> order_lists;

    public String getFlag() {
        return flag;
    }

    public String getAll() {
        return all;
    }

    public List<OrderListsBean> getOrder_lists() {
        return order_lists;
    }
}
