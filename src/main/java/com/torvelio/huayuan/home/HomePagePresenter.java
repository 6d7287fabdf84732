/*
 * Presenter for HomePageView that runs three requests through HomePageModel and adds each
 * Subscription to mRxManage. Each request has its own success and failure callback on the view.
 * The home page request runs without a loading indicator. The order-details and BbGx requests show
 * one in onStart and hide it after reporting either outcome.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public class HomePagePresenter extends BasePresenter<HomePageView, HomePageModel> {

    public HomePagePresenter(HomePageView view) {
        setVM(view, new HomePageModel());
    }

    public void getHomePageData(String pack_no) {
      // pack_no is passed on as the model's city_name argument, and onStart adds nothing to the
      // base behaviour.
      mRxManage.add(mModel.requestHomePage(pack_no, new RxSubscriber<HomePageBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(HomePageBean loginBean) {
                mView.getHomePageSuccess(loginBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getHomePageFail(message);
            }
        }));
    }

    public void getOrderDetailsData(String pack_no) {
        // Here pack_no fills the model's token parameter. The view is told the result before
        // stopLoading() hides the indicator.
        mRxManage.add(mModel.requestOrderDetails(pack_no, new RxSubscriber<OrderDetailsBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(OrderDetailsBean orderDetailsBean) {
                mView.getOrderDetailsSuccess(orderDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getOrderDetailsFail(message);
                mView.stopLoading();
            }
        }));
    }

    public void getBbGxData(String pack_no) {
        // This call has the same shape as the order-details call, but the result is a
        // MineSettingBean and goes to the BbGx callbacks.
        mRxManage.add(mModel.requestBbGx(pack_no, new RxSubscriber<MineSettingBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MineSettingBean mineSettingBean) {
                mView.getBbGxSuccess(mineSettingBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getBbGxFail(message);
                mView.stopLoading();
            }
        }));
    }
}
