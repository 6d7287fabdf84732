/*
 * Drives the order screens by pairing nine model requests with view callbacks. Each public method
 * passes a token to one model call, registers the returned subscription with mRxManage, and
 * forwards the bean or error message to a success or fail method on the view. Six of them show a
 * loading message in onStart and call stopLoading after the view callback on both paths. The order
 * list, Delect and pay-password requests show none and never call stopLoading. Result types come
 * from both the mine and order bean packages.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineMyOrderBean;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.mine.bean.SingleAgainBean;
import com.torvelio.huayuan.mine.model.MineMyOrderModel;
import com.torvelio.huayuan.mine.view.MineMyOrderView;
import com.torvelio.huayuan.order.bean.AfterSaleBean;
import com.torvelio.huayuan.order.bean.OrderDetailBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;

public class MineMyOrderPresenter extends BasePresenter<MineMyOrderView,MineMyOrderModel> {
    public MineMyOrderPresenter(MineMyOrderView view) {
        setVM(view,new MineMyOrderModel());
    }

    /**
     * Loads the order list with no loading message. Neither callback calls stopLoading, and the
     * onStart override only delegates to super.
     */
    public void getMineMyOrderData(String token){
        mRxManage.add(mModel.requestMineMyOrder(token,new RxSubscriber<MineMyOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMineMyOrderFail(message);
            }

            @Override
            protected void _onNext(MineMyOrderBean minePrivacyBean) {
                mView.getMineMyOrderSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
    //售后
    public void getAfterSaleData(String token){
        mRxManage.add(mModel.requestAfterSale(token,new RxSubscriber<AfterSaleBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getAfterSaleFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AfterSaleBean minePrivacyBean) {
                mView.getAfterSaleSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Qx request on an order. It yields a MineMyOrderBean, the type the list fetch also returns,
     * and it is shown behind the loading text.
     */
    public void getQxOrderData(String token){
        mRxManage.add(mModel.requestQxOrder(token,new RxSubscriber<MineMyOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getQxOrderFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineMyOrderBean minePrivacyBean) {
                mView.getQxOrderSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Delect request runs without a loading message, like the list fetch, and its result is also a
     * MineMyOrderBean.
     */
    public void getDelectOrderData(String token){
        mRxManage.add(mModel.requestDelectOrder(token,new RxSubscriber<MineMyOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getDelectOrderFail(message);
            }

            @Override
            protected void _onNext(MineMyOrderBean minePrivacyBean) {
                mView.getDelectOrderSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * OrderQrSh request: the loading text is shown at start and dismissed after either view
     * callback.
     */
    public void getOrderQrShData(String token){
        mRxManage.add(mModel.requestOrderQrSh(token,new RxSubscriber<MineMyOrderBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderQrShFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineMyOrderBean minePrivacyBean) {
                mView.getOrderQrShSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Sends the pay-password request without a loading message. Its OrderPayPassWordBean or error
     * message goes straight to the view, and nothing here shows or dismisses a loading indicator.
     */
    public void getOrderPayPasswordData(String token){
        mRxManage.add(mModel.requestOrderPayPassword(token,new RxSubscriber<OrderPayPassWordBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderPayPasswordFail(message);
            }

            @Override
            protected void _onNext(OrderPayPassWordBean minePrivacyBean) {
                mView.getOrderPayPasswordSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * Produces a SingleAgainBean. Loading is shown at start and cleared after the view callback on
     * either path.
     */
    public void getSingleAgainData(String token){
        mRxManage.add(mModel.requestSingleAgain(token,new RxSubscriber<SingleAgainBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSingleAgainFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SingleAgainBean minePrivacyBean) {
                mView.getSingleAgainSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Loads an OrderDetailBean from the order package. On both paths the view callback comes
     * first, then stopLoading.
     */
    public void getOrderDetailData(String token){
        mRxManage.add(mModel.requestOrderDetail(token,new RxSubscriber<OrderDetailBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderDetailFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(OrderDetailBean minePrivacyBean) {
                mView.getOrderDetailsSuccess(minePrivacyBean);
                mView.stopLoading();
            }


            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }


    /**
     * Requests a MyOrderPayBean behind the loading text. Unlike the pay-password call, it
     * dismisses the indicator after either outcome.
     */
    public void getMyOrderPayData(String token){
        mRxManage.add(mModel.requestMyOrderPay(token,new RxSubscriber<MyOrderPayBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMyOrderPayFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MyOrderPayBean orderDetailBean) {
                mView.getMyOrderPaySuccess(orderDetailBean);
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
