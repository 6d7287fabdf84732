/*
 * Fetches one set of data through the model and hands the outcome to the view. onStart shows a
 * loading text, and either result handler passes the MineBalanceBean or the error message on
 * before stopping the loading. The request's subscription is registered with mRxManage.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;
import com.torvelio.huayuan.mine.model.MineBalanceModel;
import com.torvelio.huayuan.mine.view.MineBalanceView;

public class MineBalancePresenter extends BasePresenter<MineBalanceView,MineBalanceModel> {
    public MineBalancePresenter(MineBalanceView mView) {
       super.setVM(mView,new MineBalanceModel());
    }

    /**
     * 余额明细
     * @param perms
     */
    public void getMineBalanceData(String perms){
        // perms is passed to requestMineBalance as given, including null or empty values.
        mRxManage.add(mModel.requestMineBalance(perms,new RxSubscriber<MineBalanceBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getMineBalanceFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MineBalanceBean mineBalanceBean) {
                // The view receives the bean before stopLoading, so the loading text covers its
                // handling of the result.
                mView.getMineBalanceSuccess(mineBalanceBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
