/*
 * Carries a list of PjOrderInfoBean entries under order_info plus the ErrorMessag members; it is
 * Serializable without a declared serialVersionUID.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 设备评价实体类
 */

public class PjCommentBean extends ErrorMessag implements Serializable {

    private List<PjOrderInfoBean> order_info;

    public List<PjOrderInfoBean> getOrder_info() {
        return order_info;
    }

    public void setOrder_info(List<PjOrderInfoBean> order_info) {
        this.order_info = order_info;
    }
}
