/*
 * Callbacks the presenter invokes with the outcome of each cart request. Each request has a pair:
 * a success method that receives the parsed ShoppingCartBean and a fail method that receives an
 * error message.
 */
package com.torvelio.huayuan.shopping_cart;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.shopping_cart.bean.ShoppingCartBean;

public interface ShoppingCartView extends BaseView {
    void getShoppingCartSuccess(ShoppingCartBean bean);

    void getShoppingCartFail(String msg);

    void getSelectShoopingCartSuccess(ShoppingCartBean bean);

    void getSelectShoopingCartFail(String msg);

    void getAddNumberSuccess(ShoppingCartBean bean);

    void getAddNumberFail(String msg);
}
