/*
 * Sends three requests through the model and reports each outcome to the view, wrapping every call
 * in the same loading-indicator sequence. Each public method passes its string argument to one
 * model request, together with an anonymous RxSubscriber, and registers what the model returns
 * with mRxManage. The subscriber's onStart shows a loading text. _onError or _onNext then passes
 * the message or bean to the matching view callback and stops the loading. The first and third
 * requests both deliver a CashWithdrawalBean but reach separate view callbacks.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;
import com.torvelio.huayuan.mine.model.CashWithdrawalModel;
import com.torvelio.huayuan.mine.view.CashWithdrawalView;

public class CashWithdrawalPresenter extends BasePresenter<CashWithdrawalView,CashWithdrawalModel> {
    public CashWithdrawalPresenter(CashWithdrawalView mView) {
        // setVM binds the given view and a newly created model, so each presenter instance gets
        // its own CashWithdrawalModel.
        super.setVM(mView,new CashWithdrawalModel());
    }

    /**
     * 申请提现
     * @param uid
     */
    public void getCashWithdrawalData(String uid){
        // uid is not checked here and goes to the model as given, including null or empty values.
        mRxManage.add(mModel.requestCashWithdrawal(uid,new RxSubscriber<CashWithdrawalBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // The failure callback runs before stopLoading, so the view receives the message
                // while the loading text is still shown; _onNext uses the same order.
                mView.getCashWithdrawalFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(CashWithdrawalBean cashWithdrawalBean) {
                mView.getCashWithdrawalSuccess(cashWithdrawalBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                // super.onStart() is called first so the base subscriber's own start handling
                // still runs before the view shows its text.
                super.onStart();
                // The loading shown here is closed by the stopLoading call in each of the two
                // result handlers.
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    /**
     * 提现提示
     * @param perms
     */
    public void getWithdrawalRemindData(String perms){
        // Same subscriber shape as getCashWithdrawalData, but the result is a WithdrawalRemindBean
        // routed to the remind callbacks.
        mRxManage.add(mModel.requestWithdrawalRemind(perms,new RxSubscriber<WithdrawalRemindBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getWithdrawalRemindFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(WithdrawalRemindBean withdrawalRemindBean) {
                mView.getWithdrawalRemindSuccess(withdrawalRemindBean);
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
    /**
     * 提现申请成功
     * @param perms
     */
    public void getApplyWithdrawalData(String perms){
        // This request also yields a CashWithdrawalBean, but it goes to getApplyWithdrawalSuccess
        // or getApplyWithdrawalFail, which lets the view tell it apart from
        // getCashWithdrawalData's answer.
        mRxManage.add(mModel.requestApplyWithdrawal(perms,new RxSubscriber<CashWithdrawalBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getApplyWithdrawalFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(CashWithdrawalBean cashWithdrawalBean) {
                mView.getApplyWithdrawalSuccess(cashWithdrawalBean);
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
