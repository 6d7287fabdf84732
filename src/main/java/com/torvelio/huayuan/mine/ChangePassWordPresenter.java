/*
 * Drives ChangePassWordView from ChangePassWordModel. Each method forwards the request string to a
 * model call with an RxSubscriber that shows a loading message when it starts, then passes the
 * bean or error message to the view's matching success or fail callback and hides the indicator.
 * The code request has its own loading text and is the only path that hides the indicator before
 * its success callback.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;

public class ChangePassWordPresenter extends BasePresenter<ChangePassWordView, ChangePassWordModel> {

    public ChangePassWordPresenter(ChangePassWordView mView) {
        setVM(mView, new ChangePassWordModel());
    }

    public void getChangePassWordData(String pack_no) {
        mModel.requestChangePassWord(pack_no, new RxSubscriber<ChangePassWordBean>(mContext) {
            @Override
            public void onStart() {
                // The base subscriber's onStart runs before showLoading is called.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ChangePassWordBean changePassWordBean) {
                mView.getChangePassWordSuccess(changePassWordBean);
                // Both the success and error paths end with stopLoading, so the indicator is
                // hidden however the request finishes.
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getChangePassWordFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getRetrievePaymentPasswordData(String pack_no) {
        mModel.requestRetrievePaymentPassword(pack_no, new RxSubscriber<ChangePassWordBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ChangePassWordBean changePassWordBean) {
                mView.getRetrievePaymentPasswordSuccess(changePassWordBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getRetrievePaymentPasswordFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getCode(String pack_no) {
        mModel.requestCode(pack_no, new RxSubscriber<Codebean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在获取验证码,请稍后...");
            }

            @Override
            protected void _onNext(Codebean mineSignReceiveBean) {
                // Unlike the other success paths, stopLoading runs before the view callback here;
                // the error path below keeps the usual order.
                mView.stopLoading();
                mView.getCodeSuccess(mineSignReceiveBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }
        });
    }
}
