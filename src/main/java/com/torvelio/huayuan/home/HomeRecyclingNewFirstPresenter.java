/*
 * Runs the single request of HomeRecyclingNewFirstModel for a HomeRecyclingNewFirstView. It shows
 * a loading indicator while the request runs and adds the Subscription to mRxManage.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;

public class HomeRecyclingNewFirstPresenter extends BasePresenter<HomeRecyclingNewFirstView, HomeRecyclingNewFirstModel> {

  public HomeRecyclingNewFirstPresenter(HomeRecyclingNewFirstView view) {
    setVM(view, new HomeRecyclingNewFirstModel());
  }
  public void getHomeRecyclingNewFirstData(String pack_no) {
    // pack_no becomes the model's token. onStart shows the indicator, and success and error each
    // notify the view first and then call stopLoading(), so the indicator is hidden on both paths.
    mRxManage.add(mModel.requestRecyclingNewFirst(pack_no, new RxSubscriber<HomeRecyclingNewFirstBean>(mContext) {

      @Override
      public void onStart() {
        super.onStart();
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(HomeRecyclingNewFirstBean homeRecyclingNewFirstBean) {
        mView.getHomeRecyclingNewFirstSuc(homeRecyclingNewFirstBean);
        mView.stopLoading();

      }

      @Override
      protected void _onError(String message) {
        mView.getHomeRecyclingNewFirstFail(message);
        mView.stopLoading();
      }
    }));
  }
}
