/*
 * Gathers the order and product requests behind the detail and checkout screens. Every method has
 * the same shape. It picks one endpoint on the shared Api service and passes the authorization
 * string as its only argument. It runs the stream through RxHelper.handleResult(), subscribes the
 * given RxSubscriber and returns the Subscription. The class keeps no fields, so it holds nothing
 * between calls and imposes no order on them.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.GenerateOrdersBean;
import com.torvelio.huayuan.classification.bean.JiaruguowucheBean;
import com.torvelio.huayuan.classification.bean.JsSpPriceBean;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.classification.bean.SureOrderBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopSureOrderBean;
import com.torvelio.huayuan.order.bean.ShoppingCartSureOrderBean;

import rx.Subscription;

public class OrderDetailsModel implements BaseModel {


    public Subscription requestOrderDetails(String authorization, RxSubscriber<OrderDetailsBean> mRxSubscriber) {
        return Api.getInstance().service.getOrderDetails(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * Shares OrderDetailsBean with requestOrderDetails and requestCollection, so a subscriber for
     * this call receives the same bean type as the detail load.
     */
    public Subscription requestSPPRICE(String authorization, RxSubscriber<OrderDetailsBean> mRxSubscriber) {
        return Api.getInstance().service.getSPPRICE(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestSureOneOrder(String authorization, RxSubscriber<SureOrderBean> mRxSubscriber) {
        return Api.getInstance().service.getSureOneOrder(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    /**
     * This call goes to the collection endpoint, yet its results are typed as OrderDetailsBean
     * like the two requests above.
     */
    public Subscription requestCollection(String authorization, RxSubscriber<OrderDetailsBean> mRxSubscriber) {
        return Api.getInstance().service.getCollection(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

    public Subscription requestJiatugouwuche(String authorization, RxSubscriber<JiaruguowucheBean> mRxSubscriber) {
        return Api.getInstance().service.getJiarugouwuche(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    public Subscription requestJsSpPrice(String authorization, RxSubscriber<JsSpPriceBean> mRxSubscriber) {
        return Api.getInstance().service.getJsSpPrice(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * This method and requestBalanceApay both deliver GenerateOrdersBean, so one subscriber type
     * serves both endpoints.
     */
    public Subscription requestGenerateOrders(String authorization, RxSubscriber<GenerateOrdersBean> mRxSubscriber) {
        return Api.getInstance().service.getGenerateOrders(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    public Subscription requestBalanceApay(String authorization, RxSubscriber<GenerateOrdersBean> mRxSubscriber) {
        return Api.getInstance().service.getBalanceApay(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * Uses ShoppingCartSureOrderBean from the order package rather than one of this package's
     * beans.
     */
    public Subscription requestShoppingCartSureOrder(String authorization, RxSubscriber<ShoppingCartSureOrderBean> mRxSubscriber) {
        return Api.getInstance().service.getShoppingCartSureOrder(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * Returns IntegralShopSureOrderBean from the integralshop package, while requestSureOneOrder
     * above returns this package's SureOrderBean.
     */
    public Subscription requestIntegralShopSureOrder(String authorization, RxSubscriber<IntegralShopSureOrderBean> mRxSubscriber) {
        return Api.getInstance().service.getIntegralShopSureOrder(authorization)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }


}
