/*
 * Fetches three kinds of coupon data, all parsed into GetCouponsBean, and hands each result or
 * error message to its own pair of callbacks on HomePageCouponsView. Only getKyCouponsData shows
 * and hides a loading message; the other two run with no indicator, because their onStart only
 * calls the superclass. Each subscription is added to mRxManage.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.GetCouponsBean;
import com.torvelio.huayuan.home.model.HomePageCouponsModel;
import com.torvelio.huayuan.home.view.HomePageCouponsView;

public class HomePageCouponsPresenter extends BasePresenter<HomePageCouponsView, HomePageCouponsModel> {

    public HomePageCouponsPresenter(HomePageCouponsView view) {
        setVM(view, new HomePageCouponsModel());
    }

    public void getGetCouponsData(String id) {
        // This request is silent: no showLoading or stopLoading is called on any path, so the view
        // gets only the success or failure callback.
        mRxManage.add(mModel.requestGetCoupons(id, new RxSubscriber<GetCouponsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomePageCouponsFail(message);
            }

            @Override
            protected void _onNext(GetCouponsBean bean) {
                mView.getHomePageCouponsSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    public void getKyCouponsData(String id) {
        // Shows loading in onStart and clears it after both the failure and success callbacks, so
        // each outcome reaches the view before the indicator is hidden.
        mRxManage.add(mModel.requestKyCoupons(id, new RxSubscriber<GetCouponsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getKyCouponsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(GetCouponsBean bean) {
                mView.getKyCouponsSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getPickUpCouponsData(String type) {
        // The type string is passed through as given, and like getGetCouponsData this request
        // shows no loading indicator.
        mRxManage.add(mModel.requestPickUpCoupons(type, new RxSubscriber<GetCouponsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getPickUpCouponsFail(message);
            }

            @Override
            protected void _onNext(GetCouponsBean bean) {
                mView.getPickUpCouponsSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}
