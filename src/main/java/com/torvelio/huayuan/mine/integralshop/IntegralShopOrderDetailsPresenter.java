/*
 * Connects IntegralShopOrderDetailsView to IntegralShopOrderDetailsModel: one call starts the
 * request, shows a loading message on start, and on success or error calls the matching view
 * callback and then stops loading.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopOrderDetailsBean;

/**
 * Loads one points-exchange order (30035) and hands the outcome to the view.
 */
public class IntegralShopOrderDetailsPresenter extends BasePresenter<IntegralShopOrderDetailsView, IntegralShopOrderDetailsModel> {

    public IntegralShopOrderDetailsPresenter(IntegralShopOrderDetailsView view) {
        setVM(view, new IntegralShopOrderDetailsModel());
    }

    public void getIntegralShopOrderDetailsData(String pack_no) {
        mRxManage.add(mModel.requestIntegralShopOrderDetails(pack_no, new RxSubscriber<IntegralShopOrderDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                // The failure callback comes first, then stopLoading; both the error and success
                // paths end with stopLoading, clearing the indicator shown in onStart.
                mView.getIntegralShopOrderDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(IntegralShopOrderDetailsBean bean) {
                mView.getIntegralShopOrderDetailsSuccess(bean);
                mView.stopLoading();
            }
        }));
    }
}
