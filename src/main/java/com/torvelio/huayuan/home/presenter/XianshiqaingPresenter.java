/*
 * Loads a XianshiLiebiaoBean for a XianshiqaingView. getXianshiqingData passes params to the
 * model's requestXianliebiao, registers the subscription with mRxManage and forwards the bean or
 * error message to the Xianshiliebiao callbacks.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;
import com.torvelio.huayuan.home.model.XianshiqaingModel;
import com.torvelio.huayuan.home.view.XianshiqaingView;

public class XianshiqaingPresenter extends BasePresenter<XianshiqaingView, XianshiqaingModel> {

    public XianshiqaingPresenter(XianshiqaingView view) {
        setVM(view, new XianshiqaingModel());
    }

    public void getXianshiqingData(String params) {
        mRxManage.add(mModel.requestXianliebiao(params, new RxSubscriber<XianshiLiebiaoBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getXianshiliebiaoFail(message);
            }

            @Override
            protected void _onNext(XianshiLiebiaoBean homePageBean) {
                mView.getXianshiliebiaoSuccess(homePageBean);
            }

            // Only the base onStart runs, so this request shows no loading indicator and calls no
            // stopLoading.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

}
