/*
 * Fetches product data for ShangpinView. getShangpinData passes its string argument to
 * ShangpinModel's requestShanpin and relays the resulting ShangpinBean or error message to the
 * view, with a loading message shown while the request runs.
 */
package com.torvelio.huayuan.classification.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.ShangpinBean;
import com.torvelio.huayuan.classification.model.ShangpinModel;
import com.torvelio.huayuan.classification.view.ShangpinView;

/**
 * 功能描述:商品
 */
public class ShangpinPresenter extends BasePresenter<ShangpinView,ShangpinModel> {
    /**
     * Binds the view to a new ShangpinModel through setVM, which has to happen before
     * getShangpinData reads mModel and mView.
     */
    public ShangpinPresenter(ShangpinView mView) {
        setVM(mView,new ShangpinModel());
    }

    public void getShangpinData(final String product_list){
        mRxManage.add(mModel.requestShanpin(product_list,new RxSubscriber<ShangpinBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getShangpinBeanFail(message);
                // stopLoading follows the fail callback, so the indicator is cleared on errors as
                // well as on success.
                mView.stopLoading();
            }

            @Override
            protected void _onNext(ShangpinBean bean) {
                mView.getShangpinBeanSuccess(bean);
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
