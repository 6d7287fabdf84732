/*
 * Fetches a SelectElectricBean for a SelectElectricView. The string params goes to the model's
 * requestSelectElectric, the resulting subscription is registered with mRxManage, and the
 * subscriber forwards either the bean or an error message to the view.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectElectricBean;
import com.torvelio.huayuan.home.model.SelectElectricModel;
import com.torvelio.huayuan.home.view.SelectElectricView;

public class SelectElectricPresenter extends BasePresenter<SelectElectricView, SelectElectricModel> {

    public SelectElectricPresenter(SelectElectricView view) {
        setVM(view, new SelectElectricModel());
    }

    public void getSelectElectricData(String params) {
        mRxManage.add(mModel.requestSelectElectric(params, new RxSubscriber<SelectElectricBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSelectElectricFail(message);
            }

            @Override
            protected void _onNext(SelectElectricBean homePageBean) {
                mView.getSelectElectricSuccess(homePageBean);
            }

            // Only the base onStart runs, so this request shows no loading indicator, and
            // stopLoading is not called on either outcome.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

}
