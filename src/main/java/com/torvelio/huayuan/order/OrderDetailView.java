/*
 * Declares the two outcomes of an order detail request: the parsed OrderDetailBean on success, or
 * an error message on failure.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.OrderDetailBean;

public interface OrderDetailView extends BaseView {

    void getOrderDetailsSuccess(OrderDetailBean orderDetailBean);
    void getOrderDetailFail(String msg);


}
