/*
 * Connects CashWithdrawalView to CashWithdrawalModel. Each public method passes its request string
 * to the matching model call along with an RxSubscriber that shows a loading message when it
 * starts. The subscriber then hands the result bean or error message to the view's success or fail
 * callback and hides the loading indicator. All three requests follow this pattern and differ only
 * in the model call and the view callbacks.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalView, CashWithdrawalModel> {

    /**
     * Passes the view and a fresh model to setVM before any request method uses mModel or mView.
     */
    public CashWithdrawalPresenter(CashWithdrawalView mView) {
        setVM(mView, new CashWithdrawalModel());
    }

    public void getCashWithdrawalData(String pack_no) {
        mModel.requestCashWithdrawal(pack_no, new RxSubscriber<CashWithdrawalBean>(mContext) {
            @Override
            public void onStart() {
                // The base subscriber's start handling runs before the loading message is shown.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CashWithdrawalBean cashWithdrawalBean) {
                mView.getCashWithdrawalSuccess(cashWithdrawalBean);
                // The view callback runs before stopLoading, so the indicator stays up while the
                // view handles the data; both the success and error paths end by hiding it.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getCashWithdrawalFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getApplyWithdrawalData(String pack_no) {
        mModel.requestApplyWithdrawal(pack_no, new RxSubscriber<CashWithdrawalBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CashWithdrawalBean cashWithdrawalBean) {
                mView.getApplyWithdrawalSuccess(cashWithdrawalBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getApplyWithdrawalFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getWithdrawalRemindData(String pack_no) {
        mModel.requestWithdrawalRemind(pack_no, new RxSubscriber<WithdrawalRemindBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(WithdrawalRemindBean withdrawalRemindBean) {
                mView.getWithdrawalRemindSuccess(withdrawalRemindBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getWithdrawalRemindFail(message);
                mView.stopLoading();
            }
        });
    }
}
