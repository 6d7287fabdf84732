/*
 * Issues the shopping-cart network requests for the presenter. Each method gets an Observable from
 * the shared Api service and passes it through RxHelper.handleResult(). It then subscribes the
 * caller's RxSubscriber and returns the Subscription, so the caller can track or cancel the
 * request.
 */
package com.torvelio.huayuan.shopping_cart;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.shopping_cart.bean.ShoppingCartBean;

import rx.Subscription;

public class ShoppingCartModel implements BaseModel {
    /**
     * 查询购物车信息
     */
    public Subscription requestShoppingCart(String uid, RxSubscriber<ShoppingCartBean> callBack) {
        // Subscribing here starts the request, and results and errors reach the caller only
        // through callBack.
        return Api.getInstance().service.getShoppingCart(uid)
                .compose(RxHelper.handleResult()).subscribe(callBack);
    }

    /**
     * 查询购物车选中信息
     */
    public Subscription requestSlectShoppingCart(String uid, RxSubscriber<ShoppingCartBean> callBack) {
        return Api.getInstance().service.getSlectShoppingCart(uid)
                .compose(RxHelper.handleResult()).subscribe(callBack);
    }

    /**
     * 增加商品数量
     */
    public Subscription requestAddNumber(String cartid, RxSubscriber<ShoppingCartBean> callBack) {
        // Keyed by a cart entry id rather than a user id, unlike the two queries above.
        return Api.getInstance().service.getAddShopingNumber(cartid)
                .compose(RxHelper.handleResult()).subscribe(callBack);
    }
}
