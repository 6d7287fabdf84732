/*
 * Runs a points-record request for IntegralDetailsView. The model's subscription is registered
 * with mRxManage, and the view is told to show loading when the subscriber starts. Each outcome
 * goes to the matching view callback, followed by stopLoading. setVM in the constructor supplies
 * the view and model used here.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsBean;

public class IntegralDetailsPresenter extends BasePresenter<IntegralDetailsView, IntegralDetailsModel> {

    public IntegralDetailsPresenter(IntegralDetailsView view) {
        setVM(view, new IntegralDetailsModel());
    }

    public void getIntegralDetailsData(String map_param) {
        mRxManage.add(mModel.requestIntegralDetails(map_param, new RxSubscriber<IntegralDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onError(String message) {
                // The view handles the failure before the loading state is closed; the success
                // path keeps the same order.
                mView.getIntegralDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(IntegralDetailsBean baseBean) {
                mView.getIntegralDetailsSuccess(baseBean);
                mView.stopLoading();
            }
        }));
    }


}
