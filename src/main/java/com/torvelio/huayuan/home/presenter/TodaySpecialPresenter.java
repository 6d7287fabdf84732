/*
 * Loads a TodaySpecialBean for a TodaySpecialView through the model's requestTodaySpecial. It
 * registers the subscription with mRxManage and passes either the bean or the error message to the
 * view.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;
import com.torvelio.huayuan.home.model.TodaySpecialModel;
import com.torvelio.huayuan.home.view.TodaySpecialView;

public class TodaySpecialPresenter extends BasePresenter<TodaySpecialView, TodaySpecialModel> {

    public TodaySpecialPresenter(TodaySpecialView view) {
        setVM(view, new TodaySpecialModel());
    }

    public void getTodaySpecialData(String params) {
        mRxManage.add(mModel.requestTodaySpecial(params, new RxSubscriber<TodaySpecialBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getTodaySpecialFail(message);
            }

            @Override
            protected void _onNext(TodaySpecialBean homePageBean) {
                mView.getTodaySpecialSuccess(homePageBean);
            }

            // Only the base onStart runs, so the view gets the same bean type as in
            // NoOneFragmentPresenter but with no showLoading or stopLoading.
            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}
