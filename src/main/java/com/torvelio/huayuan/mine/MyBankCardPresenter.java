/*
 * Connects MyBankCardView to MyBankCardModel. Each public method starts one model request with an
 * inline RxSubscriber and routes its result or error message to the matching view callback. The
 * constructor passes the view and a new model to setVM, and the methods then work through the
 * inherited mView, mModel and mContext. Every Subscription the model returns is handed to
 * mRxManage.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;

public class MyBankCardPresenter extends BasePresenter<MyBankCardView, MyBankCardModel> {

    public MyBankCardPresenter(MyBankCardView view) {
        super.setVM(view, new MyBankCardModel());
    }

    /**
     * pack_no is passed unchanged as the model's request string.
     */
    public void getMyBankCardData(String pack_no) {
        mRxManage.add(mModel.requestMyBankCard(pack_no, new RxSubscriber<MyBankCardBean>(mContext) {
            @Override
            public void onStart() {
                // onStart runs when the model subscribes, before any response, so the loading
                // message shows for the whole request.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyBankCardBean myBankCardBean) {
                // Both _onNext and _onError end with stopLoading, so either outcome dismisses the
                // indicator shown in onStart.
                mView.getMyBankCardSuccess(myBankCardBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMyBankCardFail(message);
                mView.stopLoading();
            }
        }));
    }

    public void getAddBankCardData(String pack_no) {
        mRxManage.add(mModel.requestAddBankCard(pack_no, new RxSubscriber<AddBankCardBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(AddBankCardBean addBankCardBean) {
                mView.getAddBankCardSuccess(addBankCardBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getAddBankCardFail(message);
                mView.stopLoading();
            }
        }));
    }
    /**
     * Unlike the other calls, this request shows no loading message; success and failure go
     * straight to the view.
     */
    public void getUnbindBankCardData(String pack_no) {
        mRxManage.add(mModel.requestUnbindBankCard(pack_no, new RxSubscriber<MyBankCardBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(MyBankCardBean unbindBankCardBean) {
                mView.getUnbindBankCardSuccess(unbindBankCardBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getUnbindBankCardFail(message);
            }
        }));
    }

    public void getCode(String pack_no) {
        mRxManage.add(mModel.requestCode(pack_no, new RxSubscriber<Codebean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在获取验证码,请稍后...");
            }

            @Override
            protected void _onNext(Codebean codebean) {
                // Here loading stops before the view receives the code result, the reverse of the
                // order on the other success paths.
                mView.stopLoading();
                mView.getCodeSuccess(codebean);
            }

            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }
        }));
    }
}
