/*
 * Collects the order-related network calls: listing orders by status, cancelling, deleting,
 * confirming receipt, buying again, applying for after-sales, loading order detail, checking the
 * payment password and paying. Each method forwards the request string unchanged to one service
 * method, composes RxHelper.handleResult, subscribes the caller's RxSubscriber, and returns the
 * Subscription for cancelling. The class keeps no state and enforces no order between these calls.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

import rx.Subscription;

/**
 *
 * 我的订单
 */

public class MineMyOrderModel implements BaseModel {

    //我的订单状态
    public Subscription requestMineMyOrder(String str, RxSubscriber<MineMyOrderBean> rxSubscriber){
        // The list, cancel, delete and confirm-receipt calls all deliver MineMyOrderBean, so one
        // subscriber type can take each of them.
        return Api.getInstance().service.getMineMyOrder(str)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //取消订单
    public Subscription requestQxOrder(String str, RxSubscriber<MineMyOrderBean> rxSubscriber){
        return Api.getInstance().service.getQxOrder(str)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //我的订单再次购买
    public Subscription requestSingleAgain(String str, RxSubscriber<SingleAgainBean> rxSubscriber){
        return Api.getInstance().service.getSingleAgain(str)
                .compose(RxHelper.<SingleAgainBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //删除订单
    public Subscription requestDelectOrder(String str, RxSubscriber<MineMyOrderBean> rxSubscriber){
        return Api.getInstance().service.getDelectOrder(str)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //申请售后
    public Subscription requestAfterSale(String str, RxSubscriber<AfterSaleBean> rxSubscriber){
        // The result types for the after-sale, detail and payment-password calls come from the
        // order package rather than the mine package.
        return Api.getInstance().service.getAfterSale(str)
                .compose(RxHelper.<AfterSaleBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //订单详情
    public Subscription requestOrderDetail(String str, RxSubscriber<OrderDetailBean> rxSubscriber){
        return Api.getInstance().service.getOrderDetail(str)
                .compose(RxHelper.<OrderDetailBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //支付密码
    public Subscription requestOrderPayPassword(String str, RxSubscriber<OrderPayPassWordBean> rxSubscriber){
        return Api.getInstance().service.getOrderPayPassword(str)
                .compose(RxHelper.<OrderPayPassWordBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //支付
    public Subscription requestMyOrderPay(String str, RxSubscriber<MyOrderPayBean> rxSubscriber){
        // Delivers a MyOrderPayBean. The payment-password call above is a separate request, and
        // nothing in this method checks that it ran first.
        return  Api.getInstance().service.getMyOrderPay(str)
                .compose(RxHelper.<MyOrderPayBean>handleResult())
                .subscribe(rxSubscriber);

    }

    //订单确认收货
    public Subscription requestOrderQrSh(String str, RxSubscriber<MineMyOrderBean> rxSubscriber){
        // Goes through getMyOrderQrSh and yields the same MineMyOrderBean as the list call.
        return Api.getInstance().service.getMyOrderQrSh(str)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
