/*
 * Loads an order's details for OrderDetailView through OrderDetailModel. The request shows a
 * loading indicator on start. It then calls getOrderDetailsSuccess or getOrderDetailFail and hides
 * the indicator, in that order. The Subscription goes to mRxManage.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.OrderDetailBean;

import rx.Subscription;

public class OrderDetailPresenter extends BasePresenter<OrderDetailView, OrderDetailModel> {

    public OrderDetailPresenter(OrderDetailView mView) {
        // setVM supplies mView and mModel before getOrderDetailData can use them.
        setVM(mView, new OrderDetailModel());
    }

    /**
     * 订单详情
     * @param order_id order_id
     */
    public void getOrderDetailData(String order_id) {
        Subscription subscription = mModel.requestOrderDetail(order_id, new RxSubscriber<OrderDetailBean>(mContext) {
            @Override
            protected void _onNext(OrderDetailBean orderDetailBean) {
                mView.getOrderDetailsSuccess(orderDetailBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderDetailFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        });
        mRxManage.add(subscription);
    }


}
