/*
 * Turns packet strings from the fragment into model requests and routes each result back to one
 * RecoveryOrderView callback. Every method wraps its request in an RxSubscriber built with
 * mContext and adds the returned Subscription to mRxManage. getQxRecoveryOrderData and
 * getSelectOrderData show a loading dialog in onStart and stop it after either outcome. The list
 * and details requests never show the dialog.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

public class RecoveryOrderPresenter extends BasePresenter<RecoveryOrderView, RecoveryOrderModel> {

    public RecoveryOrderPresenter(RecoveryOrderView view) {
        // setVM pairs the view with a fresh model, so mView and mModel are set before any request
        // method runs.
        setVM(view, new RecoveryOrderModel());
    }

    public void getQxRecoveryOrderData(String data) {
        mRxManage.add(mModel.requestQxRecoveryOrder(data, new RxSubscriber<RecoveryOrderBean>(mContext) {

            @Override
            protected void _onNext(RecoveryOrderBean bean) {
                // The view callback runs before stopLoading. For the cancel, that callback starts
                // the list reload while the dialog is still shown, and the dialog closes right
                // after.
                mView.getQxRecoveryOrderSuccess(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getQxRecoveryOrderFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getRecovertyOrderDetailsData(String data) {
        mRxManage.add(mModel.requestRecovertyOrderDetails(data, new RxSubscriber<RecovertyOrderDetailsBean>(mContext) {

            @Override
            protected void _onNext(RecovertyOrderDetailsBean bean) {
                mView.getRecovertyOrderDetailsSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecovertyOrderDetailsFail(message);
            }

            // Only calls super, so no loading dialog appears for the details or list requests.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    public void getRecoveryOrderData(String data) {
        mRxManage.add(mModel.requestRecoveryOrder(data, new RxSubscriber<RecoveryOrderBean>(mContext) {

            @Override
            protected void _onNext(RecoveryOrderBean bean) {
                mView.getRecoveryOrderSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.getRecoveryOrderFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    public void getSelectOrderData(String data) {
        mRxManage.add(mModel.requestSelectOrder(data, new RxSubscriber<MaintainOrderBean>(mContext) {

            @Override
            protected void _onNext(MaintainOrderBean bean) {
                mView.getSelectOrderSuccess(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSlectOrderFail(message);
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
