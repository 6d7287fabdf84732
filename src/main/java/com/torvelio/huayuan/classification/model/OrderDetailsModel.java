/*
 * Collects the order-related service calls: prices, cart adds, collection, order creation, balance
 * payment, pay password, and the one-item, cart and integral order confirmations. Every method has
 * the same shape: call the matching Api service method with one string, pass the Observable
 * through RxHelper.handleResult, subscribe the supplied RxSubscriber and return its Subscription.
 * The class keeps no fields, so any order between calls is left to the caller. The string argument
 * is forwarded unchanged, so whatever the caller packs into it reaches the service as is.
 */
package com.torvelio.huayuan.classification.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralGenerateOrdersBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

import rx.Subscription;

public class OrderDetailsModel implements BaseModel {
    /**
     * This method, requestCollection and requestOrderDetails all deliver an OrderDetailsBean, so
     * one subscriber type can consume any of the three results.
     */
    public Subscription requestSPPRICE(String data, RxSubscriber<OrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service.getSPPRICE(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }

    /**
     * Returns its own JsSpPriceBean type, unlike requestSPPRICE, so the two price calls need
     * different subscribers.
     */
    public Subscription requestJsSpPrice(String data, RxSubscriber<JsSpPriceBean> rxSubscriber) {
        return Api.getInstance().service.getJsSpPrice(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }

    /**
     * The method is spelled Jiatugouwuche, the service method getJiarugouwuche and the bean
     * JiaruguowucheBean; search for each spelling when tracing this call.
     */
    public Subscription requestJiatugouwuche(String data, RxSubscriber<JiaruguowucheBean> rxSubscriber) {
        return Api.getInstance().service.getJiarugouwuche(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }

    public Subscription requestCollection(String data, RxSubscriber<OrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service.getCollection(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestGenerateOrders(String data, RxSubscriber<GenerateOrdersBean> rxSubscriber) {
        return Api.getInstance().service.getGenerateOrders(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * Yields GenerateOrdersBean, the same type as requestGenerateOrders, so one handler can serve
     * both order creation and this balance call.
     */
    public Subscription requestBalanceApay(String data, RxSubscriber<GenerateOrdersBean> rxSubscriber) {
        return Api.getInstance().service.getBalanceApay(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    public Subscription requestOrderDetails(String data, RxSubscriber<OrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service.getOrderDetails(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
    public Subscription requestOrderPayPassword(String data, RxSubscriber<OrderPayPassWordBean> rxSubscriber) {
        return Api.getInstance().service.getOrderPayPassword(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
    //提交订单
    public Subscription requestSureOneOrder(String data, RxSubscriber<SureOrderBean> rxSubscriber) {
        // The single-order submit here and the cart submit below differ only in the service method
        // and the bean type they deliver.
        return Api.getInstance().service.getSureOneOrder(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
    //购物车提交订单
    public Subscription requestShoppingCartSureOrder(String data, RxSubscriber<ShoppingCartSureOrderBean> rxSubscriber) {
        return Api.getInstance().service.getShoppingCartSureOrder(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
    //积分订单
    public Subscription requestIntegralGenerateOrders(String data, RxSubscriber<IntegralGenerateOrdersBean> rxSubscriber) {
        // Integral orders use their own bean types from the integralshop package for both creation
        // and confirmation, rather than GenerateOrdersBean and SureOrderBean.
        return Api.getInstance().service.getIntegralGenerateOrders(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
    //积分确认订单
    public Subscription requestIntegralShopSureOrder(String data, RxSubscriber<IntegralShopSureOrderBean> rxSubscriber) {
        return Api.getInstance().service.getIntegralShopSureOrder(data)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);

    }
}
