/*
 * Loads invoice details for a MineInvoiceDetailsView. getInvoiceDetailsData asks
 * MineInvoiceDetailsModel for them with a subscriber that shows a loading message on start. It
 * then passes the InvoiceDetailsBean or the error message to the view, and only afterwards hides
 * the loader. The returned Subscription is not kept.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

public class MineInvoiceDetailsPresenter extends BasePresenter<MineInvoiceDetailsView, MineInvoiceDetailsModel> {
    public MineInvoiceDetailsPresenter(MineInvoiceDetailsView mView) {
        setVM(mView, new MineInvoiceDetailsModel());
    }

    public void getInvoiceDetailsData(String pack_no) {
        mModel.requestInvoiceDetails(pack_no, new RxSubscriber<InvoiceDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(InvoiceDetailsBean invoiceDetailsBean) {
                mView.getMineInvoiceDetailsSuc(invoiceDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineInvoiceDetailsFail(message);
                mView.stopLoading();
            }
        });
    }
}
