/*
 * Connects a FlashSaleView to FlashSaleModel. It starts the request, shows a loading indicator
 * while the request runs and reports either the bean or the error message to the view.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;

public class FlashSalePresenter extends BasePresenter<FlashSaleView, FlashSaleModel> {

  public FlashSalePresenter(FlashSaleView view) {
    setVM(view, new FlashSaleModel());
  }

  public void getXiantitleData(String pack_no) {
    // Both outcome callbacks report to the view first and only afterwards hide the indicator that
    // onStart showed.
    mModel.requestXiantitle(pack_no, new RxSubscriber<XianshiTitleBean>(mContext) {

      @Override
      public void onStart() {
        super.onStart();
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(XianshiTitleBean xianshiTitleBean) {
        mView.getXiantitleSuccess(xianshiTitleBean);
        mView.stopLoading();
      }

      @Override
      protected void _onError(String message) {
        mView.getXiantitleFail(message);
        mView.stopLoading();
      }
    });
  }
}
