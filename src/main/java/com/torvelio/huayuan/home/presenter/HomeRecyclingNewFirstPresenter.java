/*
 * Sends one recycling request built from a single params string and passes the
 * HomeRecyclingNewFirstBean or the error message to HomeRecyclingNewFirstView.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;
import com.torvelio.huayuan.home.model.HomeRecyclingNewFirstModel;
import com.torvelio.huayuan.home.view.HomeRecyclingNewFirstView;

public class HomeRecyclingNewFirstPresenter extends BasePresenter<HomeRecyclingNewFirstView, HomeRecyclingNewFirstModel> {
    public HomeRecyclingNewFirstPresenter(HomeRecyclingNewFirstView view) {
        setVM(view, new HomeRecyclingNewFirstModel());
    }

    public void getHomeRecyclingNewFirstData(String params) {
        // params goes to the model as a single string. onStart shows loading, and both outcomes
        // notify the view before calling stopLoading, so the indicator does not stay on after a
        // failure.
        mRxManage.add(mModel.requestRecyclingNewFirst(params, new RxSubscriber<HomeRecyclingNewFirstBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomeRecyclingNewFirstFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(HomeRecyclingNewFirstBean bean) {
                mView.getHomeRecyclingNewFirstSuc(bean);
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
