/*
 * Requests today-special data through TodaySpecialModel and passes the resulting bean or error
 * message to TodaySpecialView.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public class TodaySpecialPresenter extends BasePresenter<TodaySpecialView, TodaySpecialModel> {
    public TodaySpecialPresenter(TodaySpecialView todaySpecialView) {
        setVM(todaySpecialView, new TodaySpecialModel());
    }

    public void getTodaySpecialData(String pack_no) {
        // The returned Subscription is added to mRxManage, which gives the presenter a handle on
        // the pending request. The subscriber itself shows no loading indicator.
        mRxManage.add(mModel.requestTodaySpecial(pack_no, new RxSubscriber<TodaySpecialBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(TodaySpecialBean todaySpecialBean) {
                mView.getTodaySpecialSuccess(todaySpecialBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getTodaySpecialFail(message);
            }

        }));
    }
}
