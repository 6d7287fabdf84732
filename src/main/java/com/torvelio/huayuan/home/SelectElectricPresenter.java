/*
 * Connects SelectElectricView to SelectElectricModel. The request string is passed straight to the
 * model, and the bean or error message goes back to the matching view callback.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

public class SelectElectricPresenter extends BasePresenter<SelectElectricView,SelectElectricModel> {

    public SelectElectricPresenter(SelectElectricView view) {
        setVM(view, new SelectElectricModel());
    }
    /**
     * Unlike the other presenters in this package, this subscriber shows no loading indicator.
     * onStart only calls super, and neither the success nor the failure callback calls
     * stopLoading.
     */
    public void getSelectElectricData(String pack_no){
        mModel.requestSelectElectric(pack_no, new RxSubscriber<SelectElectricBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(SelectElectricBean priceBean) {
                mView.getSelectElectricSuccess(priceBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getSelectElectricFail(message);
            }
        });
    }

}
