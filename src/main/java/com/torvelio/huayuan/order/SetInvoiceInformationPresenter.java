/*
 * Runs the invoice screen's two requests through SetInvoiceInformationModel and hands each result
 * or error message to SetInvoiceInformationView. setVM in the constructor supplies mView and
 * mModel, which both request methods read, so a presenter is usable only once constructed. Saving
 * shows a loading message when the subscription starts and stops it on either outcome. The
 * receipt-kinds request shows no loading message at all.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.SetInvoiceInformationBean;

/**
 * Invoice presenter; every request is added to mRxManage so it is cancelled with the presenter.
 */
public class SetInvoiceInformationPresenter extends BasePresenter<SetInvoiceInformationView, SetInvoiceInformationModel> {

    public SetInvoiceInformationPresenter(SetInvoiceInformationView mView) {
        // The model is created here and owned by this presenter; the view is the one passed in.
        setVM(mView, new SetInvoiceInformationModel());
    }

    /**
     * 保存发票信息
     */
    public void getSetInvoiceInformationData(String requestData) {
        mRxManage.add(mModel.requestSetInvoiceInformation(requestData, new RxSubscriber<SetInvoiceInformationBean>(mContext) {
            @Override
            protected void _onNext(SetInvoiceInformationBean bean) {
                // Loading is stopped before the result is handed on, so the view's success handler
                // runs with the spinner already gone.
                mView.stopLoading();
                mView.getSetInvoiceInformationSuc(bean);
            }

            @Override
            protected void _onError(String message) {
                // The error path stops loading too; otherwise a failed save would leave the
                // message from onStart on screen.
                mView.stopLoading();
                mView.getSetInvoiceInformationFail(message);
            }

            @Override
            public void onStart() {
                // super.onStart() keeps the base subscriber's own start handling. onStart runs at
                // subscribe time, before any reply, so the message is shown while the request is
                // in flight.
                super.onStart();
                mView.showLoading("正在保存,请稍后...");
            }
        }));
    }

    /**
     * 可开的发票类型
     */
    public void getReceiptData(String requestData) {
        // No onStart override and no stopLoading here, so the view's receipt callbacks never need
        // to clear a loading message.
        mRxManage.add(mModel.requestReceipt(requestData, new RxSubscriber<SetInvoiceInformationBean>(mContext) {
            @Override
            protected void _onNext(SetInvoiceInformationBean bean) {
                mView.getReceiptSuccess(bean);
            }

            @Override
            protected void _onError(String message) {
                mView.getReceiptFail(message);
            }
        }));
    }
}
