/*
 * Drives the home page by fetching home-page content, a MineSettingBean from requestBbGx, and
 * order details, then routing each result or error message to the matching HomePageView callbacks.
 * The main home-page load runs silently. The other two requests show a loading message in onStart
 * and call stopLoading after whichever callback fires.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.home.model.HomePageModel;
import com.torvelio.huayuan.home.view.HomePageView;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public class HomePagePresenter extends BasePresenter<HomePageView, HomePageModel> {
    public HomePagePresenter(HomePageView view) {
        setVM(view, new HomePageModel());
    }

    public void getHomePageData(String userid) {
        // No loading indicator is shown for this request, so a failure reaches the view only
        // through getHomePageFail.
        mRxManage.add(mModel.requestHomePage(userid, new RxSubscriber<HomePageBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomePageFail(message);
            }

            @Override
            protected void _onNext(HomePageBean bean) {
                mView.getHomePageSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    public void getBbGxData(String id) {
        // The id is forwarded unchanged, and the response is typed as MineSettingBean rather than
        // as a home-package bean.
        mRxManage.add(mModel.requestBbGx(id, new RxSubscriber<MineSettingBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getBbGxFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineSettingBean bean) {
                mView.getBbGxSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getOrderDetailsData(String id) {
        // Uses the same show-then-stop loading pattern as getBbGxData, with the view callback
        // always invoked before stopLoading.
        mRxManage.add(mModel.requestOrderDetails(id, new RxSubscriber<OrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getOrderDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(OrderDetailsBean bean) {
                mView.getOrderDetailsSuccess(bean);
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
