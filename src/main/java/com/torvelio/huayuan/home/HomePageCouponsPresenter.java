/*
 * Drives three coupon requests from HomePageCouponsModel and routes each GetCouponsBean or error
 * message to its own pair of HomePageCouponsView callbacks. The methods differ in two ways. Only
 * getKyCouponsData shows and hides a loading indicator. getPickUpCouponsData keeps no reference to
 * its Subscription, while the other two add theirs to mRxManage.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.GetCouponsBean;

public class HomePageCouponsPresenter extends BasePresenter<HomePageCouponsView, HomePageCouponsModel> {

    public HomePageCouponsPresenter(HomePageCouponsView view) {
        setVM(view, new HomePageCouponsModel());
    }

    public void getGetCouponsData(String pack_no) {
      // No loading indicator is shown here. onStart only calls the base behaviour, so the view
      // sees just the success or the failure callback.
      mRxManage.add(mModel.requestGetCoupons(pack_no, new RxSubscriber<GetCouponsBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(GetCouponsBean getCouponsBean) {
                mView.getHomePageCouponsSuccess(getCouponsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getHomePageCouponsFail(message);
            }
        }));
    }

    public void getPickUpCouponsData(String pack_no) {
        // pack_no is handed to the model's token parameter.
        mModel.requestPickUpCoupons(pack_no, new RxSubscriber<GetCouponsBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(GetCouponsBean getCouponsBean) {
                mView.getPickUpCouponsSuccess(getCouponsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getPickUpCouponsFail(message);
            }
        });
    }

    public void getKyCouponsData(String pack_no) {
        mRxManage.add(mModel.requestKyCoupons(pack_no, new RxSubscriber<GetCouponsBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                // The indicator shown here is hidden in both outcome callbacks, after the view has
                // been notified.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(GetCouponsBean getCouponsBean) {
                mView.getKyCouponsSuccess(getCouponsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getKyCouponsFail(message);
                mView.stopLoading();
            }
        }));
    }


}
