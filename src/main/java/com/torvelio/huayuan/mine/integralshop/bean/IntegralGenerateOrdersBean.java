/*
 * Result of generating a points order: a flag string and an order id, both kept as raw strings
 * beside ErrorMessag's own data.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class IntegralGenerateOrdersBean extends ErrorMessag {

    private String flag;
    private String order_id;

    public String getFlag() {
        return flag;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
