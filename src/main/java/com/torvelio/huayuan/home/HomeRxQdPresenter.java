/*
 * Connects HomeRxQdView to HomeRxQdModel. getHomeRxQdData sends the given request string through
 * the model and reports either the HotSalesBean or the error message back to the view, with the
 * view's loading indicator shown around the call.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.HotSalesBean;

public class HomeRxQdPresenter extends BasePresenter<HomeRxQdView,HomeRxQdModel> {

    public HomeRxQdPresenter(HomeRxQdView view) {
        setVM(view, new HomeRxQdModel());
    }
    /**
     * Shows loading when the subscriber starts. On either outcome the view callback runs first and
     * stopLoading follows.
     */
    public void getHomeRxQdData(String pack_no){
        mModel.requestHomeRxQd(pack_no, new RxSubscriber<HotSalesBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(HotSalesBean hotSalesBean) {
                mView.getHomeRxQdSucccess(hotSalesBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getHomeRxQdFail(message);
                mView.stopLoading();
            }
        });
    }

}
