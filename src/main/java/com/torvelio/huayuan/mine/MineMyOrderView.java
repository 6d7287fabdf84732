/*
 * Callbacks MineMyOrderPresenter drives, with a success and fail pair for each of its seven
 * requests. Every fail method receives the message string from _onError, and each success method
 * receives the bean type of its own request.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

public interface MineMyOrderView extends BaseView{
    void getMineMyOrderSuccess(MineMyOrderBean mineMyOrderBean);
    void getMineMyOrderFail(String msg);

    void getQxOrderSuccess(MineMyOrderBean mineMyOrderBean);
    void getQxOrderFail(String msg);

    void getDelectOrderSuccess(MineMyOrderBean mineMyOrderBean);
    void getDelectOrderFail(String msg);

    /**
     * Only the payment success receives MyOrderPayBean; list, cancel, delete and confirm-receipt
     * all receive MineMyOrderBean.
     */
    void getMyOrderPaySuccess(MyOrderPayBean myOrderPayBean);
    void getMyOrderPayFail(String msg);

    void getOrderQrShSuccess(MineMyOrderBean mineMyOrderBean);
    void getOrderQrShFail(String msg);

    void getOrderPayPasswordSuccess(OrderPayPassWordBean orderPayPassWordBean);
    void getOrderPayPasswordFail(String msg);

    void getOrderDetailsSuccess(OrderDetailBean orderDetailBean);
    void getOrderDetailFail(String msg);
}
