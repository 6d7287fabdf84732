/*
 * One page of the user's exchange orders: order_lists holds the OrderListsBean entries, with all,
 * flag and pages returned alongside as raw strings.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class MyExchangeAllBean extends ErrorMessag {

    private String all;
    private String flag;
    private List<OrderListsBean> order_lists;
    /**
     * Page value as text. Paging logic must parse it and handle null before comparing it with a
     * current page number.
     */
    private String pages;

    public String getAll() {
        return all;
    }

    public String getFlag() {
        return flag;
    }

    public List<OrderListsBean> getOrder_lists() {
        return order_lists;
    }

    public String getPages() {
        return pages;
    }

    public void setAll(String all) {
        this.all = all;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrder_lists(List<OrderListsBean> order_lists) {
        this.order_lists = order_lists;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
