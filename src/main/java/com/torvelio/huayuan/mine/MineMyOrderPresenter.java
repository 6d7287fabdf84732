/*
 * Connects MineMyOrderView to a new MineMyOrderModel with one method per order action. Each method
 * wraps the model call in an anonymous RxSubscriber whose _onNext and _onError pass the result or
 * message to the matching view callback. Cancel, delete, pay, confirm-receipt and detail show a
 * loading message in onStart and stop it after either outcome. The order list and pay-password
 * requests do not touch the loading state. The Subscriptions returned by the model are not kept.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

public class MineMyOrderPresenter extends BasePresenter<MineMyOrderView, MineMyOrderModel>{
    public MineMyOrderPresenter(MineMyOrderView view) {
        // setVM takes the view together with a newly built model; mView, mModel and mContext used
        // below are inherited from the base class.
        setVM(view, new MineMyOrderModel());
    }
    /**我的订单**/
    public void getMineMyOrderData(String pack_no){
        // The list request shows no loading message, because onStart only calls super.
        mModel.requestMineMyOrder(pack_no, new RxSubscriber<MineMyOrderBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void _onNext(MineMyOrderBean mineMyOrderBean) {
                mView.getMineMyOrderSuccess(mineMyOrderBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getMineMyOrderFail(message);
            }

        });
    }
    /**取消订单**/
    public void getQxOrderData(String pack_no){
        mModel.requestQxOrder(pack_no, new RxSubscriber<MineMyOrderBean>(mContext)  {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineMyOrderBean mineMyOrderBean) {
                // The view callback runs before stopLoading, so the loading message is still
                // visible while getQxOrderSuccess handles the bean; the error branch follows the
                // same order.
                mView.getQxOrderSuccess(mineMyOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getQxOrderFail(message);
                mView.stopLoading();
            }

        });
    }
    /**删除订单**/
    public void getDelectOrderData(String pack_no){
        // Delete follows the cancel pattern exactly and differs only in the model call and the
        // view callbacks it reports to.
        mModel.requestDelectOrder(pack_no, new RxSubscriber<MineMyOrderBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineMyOrderBean mineMyOrderBean) {
                mView.getDelectOrderSuccess(mineMyOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getDelectOrderFail(message);
                mView.stopLoading();
            }

        });
    }

    /**订单支付**/
    public void getMyOrderPayData(String pack_no){
        // Payment produces a MyOrderPayBean, so this subscriber is typed on that bean and reports
        // to getMyOrderPaySuccess rather than to the order-list callbacks.
        mModel.requestMyOrderPay(pack_no, new RxSubscriber<MyOrderPayBean>(mContext)  {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MyOrderPayBean myOrderPayBean) {
                mView.getMyOrderPaySuccess(myOrderPayBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMyOrderPayFail(message);
                mView.stopLoading();
            }

        });
    }
    /**确认收货**/
    public void getOrderQrShData(String pack_no){
        // Confirming receipt returns the same MineMyOrderBean as the order list, but the result
        // goes to getOrderQrShSuccess so the view can tell the two apart.
        mModel.requestOrderQrSh(pack_no, new RxSubscriber<MineMyOrderBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineMyOrderBean mineMyOrderBean) {
                mView.getOrderQrShSuccess(mineMyOrderBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderQrShFail(message);
                mView.stopLoading();
            }

        });
    }
    /**订单支付密码**/
    public void getOrderPayPasswordData(String pack_no){
        // Like the list request, the pay-password request shows no loading message and calls
        // stopLoading in neither branch.
        mModel.requestOrderPayPassword(pack_no, new RxSubscriber<OrderPayPassWordBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void _onNext(OrderPayPassWordBean orderPayPassWordBean) {
                mView.getOrderPayPasswordSuccess(orderPayPassWordBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderPayPasswordFail(message);
            }

        });
    }
    /**
     * 订单详情
     * */
    public void getOrderDetailData(String pack_no){
        mModel.requestOrderDetail(pack_no, new RxSubscriber<OrderDetailBean>(mContext){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(OrderDetailBean orderDetailBean) {
                // Success reports through getOrderDetailsSuccess and failure through
                // getOrderDetailFail; the two names are spelled differently.
                mView.getOrderDetailsSuccess(orderDetailBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderDetailFail(message);
                mView.stopLoading();
            }

        });
    }
}
