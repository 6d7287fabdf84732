/*
 * Drives the shopping-cart screen by turning view requests into model calls and routing the
 * outcomes back to the ShoppingCartView. The constructor hands the view and a new model to setVM,
 * and the methods then use mModel, mView, mContext and mRxManage from the base class. Each public
 * method builds an RxSubscriber whose _onNext and _onError forward to the matching success or fail
 * callback. It then adds the returned Subscription to mRxManage.
 */
package com.torvelio.huayuan.shopping_cart;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.shopping_cart.bean.ShoppingCartBean;

public class ShoppingCartPresenter extends BasePresenter<ShoppingCartView, ShoppingCartModel> {
    public ShoppingCartPresenter(ShoppingCartView view) {
        setVM(view, new ShoppingCartModel());
    }

    /**
     * 查询购物车信息
     */
    public void getShoppingCartData(String uid) {
        // Unlike the other two requests, this one shows no loading indicator and never calls
        // stopLoading. The outcome is reported only through getShoppingCartSuccess or
        // getShoppingCartFail.
        mRxManage.add(mModel.requestShoppingCart(uid, new RxSubscriber<ShoppingCartBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getShoppingCartFail(message);
            }

            @Override
            protected void _onNext(ShoppingCartBean shoppingCartBean) {
                mView.getShoppingCartSuccess(shoppingCartBean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * 查询购物车选中信息
     */
    public void getSlectShoppingCartData(String uid) {
        mRxManage.add(mModel.requestSlectShoppingCart(uid, new RxSubscriber<ShoppingCartBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSelectShoopingCartFail(message);
                // stopLoading runs after the fail callback as well as after success, so the
                // indicator opened in onStart is closed on either outcome.
                mView.stopLoading();
            }

            @Override
            protected void _onNext(ShoppingCartBean shoppingCartBean) {
                mView.getSelectShoopingCartSuccess(shoppingCartBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                // Shown when the subscription starts, before any response arrives. Each terminal
                // callback above closes it.
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * 增加商品数量
     */
    public void getgetAddShopingNumberData(String cartid) {
        // Follows the same loading pattern as the selected-cart query, and the cart returned by
        // the server is handed to getAddNumberSuccess.
        mRxManage.add(mModel.requestAddNumber(cartid, new RxSubscriber<ShoppingCartBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getAddNumberFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(ShoppingCartBean shoppingCartBean) {
                mView.getAddNumberSuccess(shoppingCartBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
