/*
 * Presenter that asks ShangpinModel for ShangpinBean data and forwards the outcome to a
 * ShangpinView, with a loading indicator shown while the request runs.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.ShangpinBean;

public class ShangpinPresenter extends BasePresenter<ShangpinView, ShangpinModel> {

    public ShangpinPresenter(ShangpinView view) {
        setVM(view, new ShangpinModel());
    }

    public void getShangpinData(String pack_no) {
        // pack_no goes to the model as its shops argument. onStart shows the loading indicator,
        // and both outcome callbacks hide it after reporting to the view.
        mModel.requestShanpin(pack_no, new RxSubscriber<ShangpinBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ShangpinBean shangpinBean) {
                mView.getShangpinBeanSuccess(shangpinBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getShangpinBeanFail(message);
                mView.stopLoading();
            }
        });
    }
}
