/*
 * Declares ten success/failure callback pairs, typed with beans from both the mine.bean and
 * order.bean packages. Every failure method receives an error string. Changing any bean type here
 * means updating every implementer of this interface, since all methods are abstract.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

public interface MineMyOrderView extends BaseView {
    @SuppressWarnings("unused")
    void getMineMyOrderSuccess(MineMyOrderBean bean);
    @SuppressWarnings("unused")
    void getMineMyOrderFail(String error);
    /**
     * The QrSh, Delect and Qx pairs all reuse MineMyOrderBean, the same type as the order list
     * load.
     */
    @SuppressWarnings("unused")
    void getOrderQrShSuccess(MineMyOrderBean bean);
    @SuppressWarnings("unused")
    void getOrderQrShFail(String error);
    @SuppressWarnings("unused")
    void getDelectOrderSuccess(MineMyOrderBean bean);
    @SuppressWarnings("unused")
    void getDelectOrderFail(String error);
    @SuppressWarnings("unused")
    void getQxOrderSuccess(MineMyOrderBean bean);
    @SuppressWarnings("unused")
    void getQxOrderFail(String error);
    @SuppressWarnings("unused")
    void getSingleAgainSuccess(SingleAgainBean bean);
    @SuppressWarnings("unused")
    void getSingleAgainFail(String error);
    /**
     * The pay-password pair uses OrderPayPassWordBean from the order package, while the pay pair
     * below uses MyOrderPayBean from the mine package.
     */
    @SuppressWarnings("unused")
    void getOrderPayPasswordSuccess(OrderPayPassWordBean bean);
    @SuppressWarnings("unused")
    void getOrderPayPasswordFail(String error);
    @SuppressWarnings("unused")
    void getMyOrderPaySuccess(MyOrderPayBean bean);
    @SuppressWarnings("unused")
    void getMyOrderPayFail(String error);
    @SuppressWarnings("unused")
    void getAfterSaleSuccess(AfterSaleBean bean);
    @SuppressWarnings("unused")
    void getAfterSaleFail(String error);
    /**
     * The names differ within this pair (getOrderDetailsSuccess versus getOrderDetailFail), so a
     * rename needs to search for both spellings.
     */
    @SuppressWarnings("unused")
    void getOrderDetailsSuccess(OrderDetailBean bean);
    @SuppressWarnings("unused")
    void getOrderDetailFail(String error);
}
