/*
 * Sends NoOneFragmentView's request through NoOneFragmentModel and reports either the
 * TodaySpecialBean or the error message back to the view.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public class NoOneFragmentPresenter extends BasePresenter<NoOneFragmentView,NoOneFragmentModel> {
    public NoOneFragmentPresenter(NoOneFragmentView view) {
        setVM(view, new NoOneFragmentModel());
    }

    /**
     * The subscriber shows loading when it starts. On success or error it calls the view's
     * callback first and then stopLoading, so the view receives its data or message before the
     * indicator is told to stop.
     */
    public void getNooneFragmentData(String pack_no){
        mModel.requestJintejia(pack_no, new RxSubscriber<TodaySpecialBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TodaySpecialBean todaySpecialBean) {
                mView.getNooneFramentSuccess(todaySpecialBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getNooneFramentFail(message);
                mView.stopLoading();
            }
        });
    }
}
