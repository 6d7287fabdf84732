/*
 * Runs three requests for the view, each through one model call and one anonymous RxSubscriber
 * registered with mRxManage. Every subscriber shows a loading text in onStart. The result handler
 * then hands the error message or the returned bean to the matching view callback and stops the
 * loading. The first and third requests both return a ChangePassWordBean and differ only in the
 * callbacks they reach, while getCode returns a Codebean and uses its own wait text.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;
import com.torvelio.huayuan.mine.model.ChangePassWordModel;
import com.torvelio.huayuan.mine.view.ChangePassWordView;

public class ChangePassWordPresenter extends BasePresenter<ChangePassWordView,ChangePassWordModel> {
    public ChangePassWordPresenter(ChangePassWordView mView) {
       // The presenter creates its own ChangePassWordModel and binds it, together with the view,
       // through setVM.
       super.setVM(mView,new ChangePassWordModel());
    }

    /**
     * 修改密码
     * @param uid
     */
    public void getChangePassWordData(String uid){
        // The argument is passed to the model unchanged; nothing here validates it.
        mRxManage.add(mModel.requestChangePassWord(uid,new RxSubscriber<ChangePassWordBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getChangePassWordFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(ChangePassWordBean changePassWordBean) {
                mView.getChangePassWordSuccess(changePassWordBean);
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
     * 忘记密码（发送验证码）
     * @param perms
     */
    public void getCode(String perms){
        mRxManage.add(mModel.requestCode(perms,new RxSubscriber<Codebean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(Codebean codebean) {
                // Here the loading is stopped before getCodeSuccess, the reverse of this file's
                // other success handlers, so the view handles the code result with the indicator
                // already closed.
                mView.stopLoading();
                mView.getCodeSuccess(codebean);
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                // This request shows a different wait text from the generic one used by the other
                // two requests.
                mView.showLoading("正在获取验证码,请稍后...");
            }
        }));
    }
    /**
     * 找回支付密码
     * @param perms
     */
    public void getRetrievePaymentPasswordData(String perms){
        // Returns the same ChangePassWordBean type as getChangePassWordData; only the
        // retrieve-payment-password view callbacks distinguish the two results.
        mRxManage.add(mModel.requestRetrievePaymentPassword(perms,new RxSubscriber<ChangePassWordBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getRetrievePaymentPasswordFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(ChangePassWordBean changePassWordBean) {
                mView.getRetrievePaymentPasswordSuccess(changePassWordBean);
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
