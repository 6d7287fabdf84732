/*
 * Loads one TodaySpecialBean for a NoOneFragmentView. The model's requestJintejia call produces
 * it, the subscription is registered with mRxManage, and the subscriber passes the view either the
 * bean or an error message, with a loading indicator shown around the request.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;
import com.torvelio.huayuan.home.model.NoOneFragmentModel;
import com.torvelio.huayuan.home.view.NoOneFragmentView;

public class NoOneFragmentPresenter extends BasePresenter<NoOneFragmentView, NoOneFragmentModel> {

    public NoOneFragmentPresenter(NoOneFragmentView view) {
        setVM(view, new NoOneFragmentModel());
    }

    /**
     * params goes to the model unchanged, and the loading message appears in onStart before any
     * result arrives.
     */
    public void getNooneFragmentData(String params) {
        mRxManage.add(mModel.requestJintejia(params, new RxSubscriber<TodaySpecialBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getNooneFramentFail(message);
                // Loading is stopped on both outcomes, so the indicator closes whether the reply
                // is a bean or an error message.
                mView.stopLoading();
            }

            @Override
            protected void _onNext(TodaySpecialBean todaySpecialBean) {
                mView.getNooneFramentSuccess(todaySpecialBean);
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
