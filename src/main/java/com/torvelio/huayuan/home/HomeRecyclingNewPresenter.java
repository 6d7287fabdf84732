/*
 * Presenter for HomeRecyclingNewView with three requests on HomeRecyclingNewModel, each yielding a
 * RecyclingNewBean: a mobile query, a price query, and an upload of files with pack_no. Every
 * request shows a loading indicator in onStart and hides it on success or error. The mobile and
 * file requests add their Subscription to mRxManage, while the price request keeps none.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;

import java.io.File;
import java.util.List;

public class HomeRecyclingNewPresenter extends BasePresenter<HomeRecyclingNewView, HomeRecyclingNewModel> {

  public HomeRecyclingNewPresenter(HomeRecyclingNewView view) {
    setVM(view, new HomeRecyclingNewModel());
  }

  public void getHomeMobileNewData(String pack_no) {
    // The success callback reports to the view before calling stopLoading(), and the error
    // callback does the same with the message.
    mRxManage.add(mModel.requestMobileNew(pack_no, new RxSubscriber<RecyclingNewBean>(mContext) {

      @Override
      public void onStart() {
        super.onStart();
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(RecyclingNewBean recyclingNewBean) {
        mView.getHomeMobileSuccess(recyclingNewBean);
        mView.stopLoading();
      }

      @Override
      protected void _onError(String message) {
        mView.getHomeMobileBeanFail(message);
        mView.stopLoading();
      }
    }));
  }

  public void getRecyclingNewPriceData(String pack_no) {
    // Results go to the price callbacks, not the mobile ones, although both requests yield the
    // same bean type.
    mModel.requestRecyclingNewPrice(pack_no, new RxSubscriber<RecyclingNewBean>(mContext) {

      @Override
      public void onStart() {
        super.onStart();
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(RecyclingNewBean recyclingNewBean) {
        mView.getRecyclingNewPriceSuccess(recyclingNewBean);
        mView.stopLoading();
      }

      @Override
      protected void _onError(String message) {
        mView.getRecyclingNewPriceFail(message);
        mView.stopLoading();
      }
    });

  }

  /**
   * Sends files with pack_no. This request's subscription is registered with mRxManage.
   */
  public void getRecyclingNewData(String pack_no, List<File> files) {
    mRxManage.add(mModel.requestRecyclingNew(pack_no, files, new RxSubscriber<RecyclingNewBean>(mContext) {
      @Override
      public void onStart() {
        super.onStart();
        mView.showLoading("正在加载,请稍后...");
      }

      @Override
      protected void _onNext(RecyclingNewBean recyclingNewBean) {
        // On this path the indicator is hidden before the view receives the bean, while the error
        // path reports first and hides the indicator afterwards.
        mView.stopLoading();
        mView.getHomeRecyclingNewSuccess(recyclingNewBean);
      }

      @Override
      protected void _onError(String message) {
        mView.getRecyclingNewBeanFail(message);
        mView.stopLoading();
      }
    }));
  }

}
