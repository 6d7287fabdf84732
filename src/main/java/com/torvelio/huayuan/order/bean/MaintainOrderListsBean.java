/*
 * One repair order from a paged list, held as read-only strings plus a list of image paths; if the
 * img key is missing, getImg() returns null rather than an empty list.
 */
package com.torvelio.huayuan.order.bean;

import java.util.List;

/**
 * One repair order; img holds image paths.
 */
public class MaintainOrderListsBean {

    private String order_id;
    private String title;
    private String status;
    private String wx_balance;
    private List<String> img;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public String getWx_balance() {
        return wx_balance;
    }

    public List<String> getImg() {
        return img;
    }
}
