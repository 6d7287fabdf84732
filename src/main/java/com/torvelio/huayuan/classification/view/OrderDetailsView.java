/*
 * Callback contract for the order-details screen, covering the steps from viewing a product to
 * confirming, creating and paying for an order. It also covers cart, collection, points-shop and
 * balance-payment requests. Each request has a Success method that takes its parsed bean and a
 * Fail method that takes an error string, so an implementer must handle both outcomes of every
 * call.
 */
package com.torvelio.huayuan.classification.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

public interface OrderDetailsView extends BaseView {

    void getOrderDetailsSuccess(OrderDetailsBean bean);

    void getOrderDetailsFail(String error);

    void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean bean);

    void getShoppingCartSureOrderFail(String error);

    void getSureOneOrderSuccess(SureOrderBean bean);

    void getSureOneOrderFail(String error);

    void getGenerateOrdersSuccess(GenerateOrdersBean bean);

    void getGenerateOrdersFail(String error);

    /**
     * The price lookup reports with OrderDetailsBean, the same type as getOrderDetailsSuccess, so
     * one handler can read either result.
     */
    void getSPPRICESuccess(OrderDetailsBean bean);

    void getSPPRICEFail(String error);

    void getJsSpPriceSuccess(JsSpPriceBean bean);

    void getJsSpPriceFail(String error);

    //加入购物车
    void getJiarugouwucheSuccess(JiaruguowucheBean bean);

    void getJiarugouwucheFail(String error);

    /**
     * The collection result also arrives as an OrderDetailsBean.
     */
    void getCollectionSuccess(OrderDetailsBean bean);

    void getCollectionFail(String error);

    //获取订单支付密码
    void getOrderPayPasswordSuccess(OrderPayPassWordBean bean);

    void getOrderPayPasswordFail(String error);

    //余额支付
    void getBalanceApaySuccess(GenerateOrdersBean bean);

    void getBalanceApayFail(String error);

    //积分商城确认订单
    void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean item_bena);

    void getIntegralShopSureOrderFail(String error);

    //积分生成订单
    void getIntegralGenerateOrdersSuccess(IntegralGenerateOrdersBean bean);

    void getIntegralGenerateOrdersFail(String error);

}
