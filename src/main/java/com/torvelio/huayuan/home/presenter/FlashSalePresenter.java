/*
 * Loads flash-sale title data for one user and reports it to FlashSaleView; the presenter pairs
 * the view with a new FlashSaleModel, and the request's subscription is added to mRxManage.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;
import com.torvelio.huayuan.home.model.FlashSaleModel;
import com.torvelio.huayuan.home.view.FlashSaleView;

public class FlashSalePresenter extends BasePresenter<FlashSaleView, FlashSaleModel> {
    public FlashSalePresenter(FlashSaleView view) {
        setVM(view, new FlashSaleModel());
    }

    public void getXiantitleData(String userid) {
        // onStart shows a loading message, and the error and success paths both call stopLoading
        // after notifying the view, so the indicator is cleared whichever way the request ends.
        mRxManage.add(mModel.requestXiantitle(userid, new RxSubscriber<XianshiTitleBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getXiantitleFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(XianshiTitleBean bean) {
                mView.getXiantitleSuccess(bean);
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
