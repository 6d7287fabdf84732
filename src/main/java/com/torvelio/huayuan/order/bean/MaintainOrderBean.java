package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * A page of repair or recycling orders; flag "0" means an empty list.
 */
public class MaintainOrderBean extends ErrorMessag {

    /**
     * The flag is a string, so compare it with "0" using equals, not ==.
     */
    private String flag;
    private List<MaintainOrderListsBean> order_lists;

    public String getFlag() {
        return flag;
    }

    public List<MaintainOrderListsBean> getOrder_lists() {
        return order_lists;
    }
}
