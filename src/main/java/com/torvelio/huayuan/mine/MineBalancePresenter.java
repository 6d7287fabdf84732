/*
 * Loads the balance for MineBalanceView. The request string goes to MineBalanceModel with an
 * RxSubscriber that shows a loading message on start, passes the bean or error message to the view
 * and then hides the indicator.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;

public class MineBalancePresenter extends BasePresenter<MineBalanceView, MineBalanceModel> {
    public MineBalancePresenter(MineBalanceView mView) {
        setVM(mView, new MineBalanceModel());
    }

    public void getMineBalanceData(String pack_no) {
        mModel.requestMineBalance(pack_no, new RxSubscriber<MineBalanceBean>(mContext) {
            @Override
            public void onStart() {
                // The base subscriber's start handling runs before the loading message is shown.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MineBalanceBean mineBalanceBean) {
                mView.getMineBalanceSuccess(mineBalanceBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineBalanceFail(message);
                mView.stopLoading();
            }
        });
    }
}
