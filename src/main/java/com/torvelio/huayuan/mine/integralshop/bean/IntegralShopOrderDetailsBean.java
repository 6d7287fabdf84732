/*
 * Order-detail response for a points exchange. Its only data field is order_info, an
 * IntegralShopOrderDetailsOrderInfoBean that holds the order and its item list.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;

//积分兑换 订单详情
public class IntegralShopOrderDetailsBean extends ErrorMessag {

    private IntegralShopOrderDetailsOrderInfoBean order_info;


    public IntegralShopOrderDetailsOrderInfoBean getOrder_info() {
        return order_info;
    }

    public void setOrder_info(IntegralShopOrderDetailsOrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public static class OrderInfoBean {
    }
}
