/*
 * Holds the network calls for the order screens: listing, cancelling, deleting, paying, confirming
 * receipt, checking the pay password and loading order detail. Each method passes the request
 * string to its own Api service endpoint, composes RxHelper.handleResult() for that response type,
 * subscribes the given subscriber and returns the Subscription. List, cancel, delete and
 * confirm-receipt all use MineMyOrderBean as their response type.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

import rx.Subscription;

public class MineMyOrderModel implements BaseModel{
    /**我的订单**/
    public Subscription requestMineMyOrder(String requestData, RxSubscriber<MineMyOrderBean> mRxSubscriber) {
        return Api.getInstance().service
                .getMineMyOrder(requestData)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**取消订单**/
    public Subscription requestQxOrder(String requestData, RxSubscriber<MineMyOrderBean> mRxSubscriber) {
        return Api.getInstance().service
                .getQxOrder(requestData)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**删除订单**/
    public Subscription requestDelectOrder(String requestData, RxSubscriber<MineMyOrderBean> mRxSubscriber) {
        return Api.getInstance().service
                .getDelectOrder(requestData)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * Pay is the one order call typed with MyOrderPayBean, so its subscriber must be an
     * RxSubscriber of that bean rather than of MineMyOrderBean.
     */
    public Subscription requestMyOrderPay(String requestData, RxSubscriber<MyOrderPayBean> mRxSubscriber) {
        return Api.getInstance().service
                .getMyOrderPay(requestData)
                .compose(RxHelper.<MyOrderPayBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**确认收货**/
    public Subscription requestOrderQrSh(String requestData, RxSubscriber<MineMyOrderBean> mRxSubscriber) {
        return Api.getInstance().service
                .getMyOrderQrSh(requestData)
                .compose(RxHelper.<MineMyOrderBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**订单支付密码**/
    public Subscription requestOrderPayPassword(String requestData, RxSubscriber<OrderPayPassWordBean> mRxSubscriber) {
        // The type argument to handleResult must match the subscriber's bean type, here
        // OrderPayPassWordBean, or the chain will not compile.
        return Api.getInstance().service
                .getOrderPayPassword(requestData)
                .compose(RxHelper.<OrderPayPassWordBean>handleResult())
                .subscribe(mRxSubscriber);
    }
    /**
     * 订单详情
     * */

    public Subscription requestOrderDetail(String requestData, RxSubscriber<OrderDetailBean> mRxSubscriber) {
        // Detail responses use OrderDetailBean from the order package, the same type the view's
        // getOrderDetailsSuccess callback receives.
        return Api.getInstance().service
                .getOrderDetail(requestData)
                .compose(RxHelper.<OrderDetailBean>handleResult())
                .subscribe(mRxSubscriber);
    }
}
