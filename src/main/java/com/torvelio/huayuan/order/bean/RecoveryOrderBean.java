/*
 * Holds a flag string and a list of RecoveryOrderListsBean entries, plus the ErrorMessag members,
 * with no logic of its own.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * @description: 设备回收订单列表实体类
 */

public class RecoveryOrderBean extends ErrorMessag {

    /**
     * The flag stays as raw text; this class attaches no meaning to its values.
     */
    private String flag;
    private List<RecoveryOrderListsBean> order_lists;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<RecoveryOrderListsBean> getOrder_lists() {
        return order_lists;
    }

    public void setOrder_lists(List<RecoveryOrderListsBean> order_lists) {
        this.order_lists = order_lists;
    }

}
