/*
 * Fetches one set of details through the model and passes the outcome to the view. The anonymous
 * RxSubscriber shows a loading text on start, then hands the InvoiceDetailsBean or the error
 * message to the view and stops the loading; its subscription is registered with mRxManage.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;
import com.torvelio.huayuan.mine.model.MineInvoiceDetailsModel;
import com.torvelio.huayuan.mine.view.MineInvoiceDetailsView;

public class MineInvoiceDetailsPresenter extends BasePresenter<MineInvoiceDetailsView,MineInvoiceDetailsModel> {
    public MineInvoiceDetailsPresenter(MineInvoiceDetailsView mView) {
        super.setVM(mView,new MineInvoiceDetailsModel());
    }
    public void getInvoiceDetailsData(String perms){
        // perms reaches requestInvoiceDetails without any checks in the presenter.
        mRxManage.add(mModel.requestInvoiceDetails(perms,new RxSubscriber<InvoiceDetailsBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // The view callback comes before stopLoading in both handlers, so the indicator
                // stays up while the view reacts.
                mView.getMineInvoiceDetailsFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(InvoiceDetailsBean invoiceDetailsBean) {
                // On success the view is told through getMineInvoiceDetailsSuc, paired with
                // getMineInvoiceDetailsFail on error.
                mView.getMineInvoiceDetailsSuc(invoiceDetailsBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
