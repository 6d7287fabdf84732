/*
 * Backs the recycling screens with three requests that all parse into RecyclingNewBean: a
 * submission with a list of files, a price lookup and a mobile lookup, each keyed by a user id.
 * Every request shows a loading message on start and hides it on success or failure. Each result
 * goes to its own success or fail callback on HomeRecyclingNewView.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;
import com.torvelio.huayuan.home.model.HomeRecyclingNewModel;
import com.torvelio.huayuan.home.view.HomeRecyclingNewView;

import java.io.File;
import java.util.List;

public class HomeRecyclingNewPresenter extends BasePresenter<HomeRecyclingNewView, HomeRecyclingNewModel> {
    public HomeRecyclingNewPresenter(HomeRecyclingNewView view) {
        setVM(view, new HomeRecyclingNewModel());
    }

    public void getRecyclingNewData(String userid, List<File> files) {
        // Files are handed over as given, and nothing here checks for an empty or null list.
        mRxManage.add(mModel.requestRecyclingNew(userid, files, new RxSubscriber<RecyclingNewBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getRecyclingNewBeanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(RecyclingNewBean bean) {
                // This path hides loading before calling the success callback, the reverse of the
                // other two methods here, so the view's handler runs with the indicator already
                // dismissed.
                mView.stopLoading();
                mView.getHomeRecyclingNewSuccess(bean);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getRecyclingNewPriceData(String userid) {
        // The price response reuses RecyclingNewBean, so the view reads it from the same bean type
        // as the submission, but through getRecyclingNewPriceSuccess.
        mRxManage.add(mModel.requestRecyclingNewPrice(userid, new RxSubscriber<RecyclingNewBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getRecyclingNewPriceFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(RecyclingNewBean bean) {
                mView.getRecyclingNewPriceSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    public void getHomeMobileNewData(String userid) {
        mRxManage.add(mModel.requestMobileNew(userid, new RxSubscriber<RecyclingNewBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomeMobileBeanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(RecyclingNewBean bean) {
                mView.getHomeMobileSuccess(bean);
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
