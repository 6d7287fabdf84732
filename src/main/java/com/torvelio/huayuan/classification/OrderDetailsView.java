/*
 * Lists the callbacks that OrderDetailsPresenter uses to report each request's outcome, with one
 * success and one fail method per request. Success methods receive the parsed bean and fail
 * methods receive only an error message string. The presenter calls stopLoading after each of
 * these except the balance pair.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

/**
 * <p>描述：订单详情页面</p>
 */
public interface OrderDetailsView extends BaseView {
    //获取订单详情
    void getOrderDetailsSuccess(OrderDetailsBean bean);
    /**
     * Receives the error text when the order detail request fails; loading is stopped right after.
     */
    void getOrderDetailsFail(String error);
    //待付款接口
    void getSPPRICESuccess(OrderDetailsBean bean);
    /**
     * Pairs with getSPPRICESuccess, which takes the same OrderDetailsBean type as the detail
     * request.
     */
    void getSPPRICEFail(String error);
    //确认订单接口
    void getSureOneOrderSuccess(SureOrderBean bean);
    void getSureOneOrderFail(String error);
    //加入收藏夹
    void getCollectionSuccess(OrderDetailsBean bean);
    /**
     * Pairs with getCollectionSuccess, which also receives an OrderDetailsBean.
     */
    void getCollectionFail(String error);
    //加入购物车接口
    void getJiarugouwucheSuccess(JiaruguowucheBean bean);
    void getJiarugouwucheFail(String error);
    //计算优惠后商品价格接口
    void getJsSpPriceSuccess(JsSpPriceBean jsSpPriceBean);
    void getJsSpPriceFail(String error);
    //生成订单接口
    void getGenerateOrdersSuccess(GenerateOrdersBean generateOrdersBean);
    void getGenerateOrdersFail(String error);
    //零元下单
    void getBalanceApaySuccess(GenerateOrdersBean generateOrdersBean);
    /**
     * Called with no showLoading or stopLoading around the request, unlike the other fail
     * callbacks.
     */
    void getBalanceApayFail(String error);

    //购物车订单确认
    void getShoppingCartSureOrderSuccess(ShoppingCartSureOrderBean shoppingCartSureOrderBean);
    void getShoppingCartSureOrderFail(String error);

    //积分商城订单确认
    void getIntegralShopSureOrderSuc(IntegralShopSureOrderBean integralShopSureOrderBean);
    /**
     * Pairs with getIntegralShopSureOrderSuc.
     */
    void getIntegralShopSureOrderFail(String error);
}
