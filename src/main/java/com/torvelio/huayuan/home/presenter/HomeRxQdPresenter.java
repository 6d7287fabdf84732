/*
 * Fetches hot-sales data for a flag value and gives the HotSalesBean or the error message to
 * HomeRxQdView.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.HotSalesBean;
import com.torvelio.huayuan.home.model.HomeRxQdModel;
import com.torvelio.huayuan.home.view.HomeRxQdView;

public class HomeRxQdPresenter extends BasePresenter<HomeRxQdView, HomeRxQdModel> {
    public HomeRxQdPresenter(HomeRxQdView view) {
        setVM(view, new HomeRxQdModel());
    }

    public void getHomeRxQdData(String flag) {
        // onStart shows a loading message, and both outcomes notify the view and then call
        // stopLoading, so the indicator is cleared whether the request succeeds or fails.
        mRxManage.add(mModel.requestHomeRxQd(flag, new RxSubscriber<HotSalesBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomeRxQdFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(HotSalesBean bean) {
                mView.getHomeRxQdSucccess(bean);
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
