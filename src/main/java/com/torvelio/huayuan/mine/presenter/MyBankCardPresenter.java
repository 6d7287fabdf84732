/*
 * Drives bank card operations through MyBankCardModel: loading the card list, unbinding a card,
 * adding a card and fetching a verification code. Each method passes its single string argument to
 * the model together with an RxSubscriber, and adds the subscription to mRxManage. The subscriber
 * forwards the result bean or error message to a matching MyBankCardView method. The list, add and
 * code requests show loading on start and stop it on both outcomes, while the unbind request never
 * touches the loading state. setVM in the constructor supplies mView and mModel, so it must run
 * before any request.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;
import com.torvelio.huayuan.mine.model.MyBankCardModel;
import com.torvelio.huayuan.mine.view.MyBankCardView;

public class MyBankCardPresenter extends BasePresenter<MyBankCardView, MyBankCardModel> {

    public MyBankCardPresenter(MyBankCardView myBankCardView) {
        setVM(myBankCardView, new MyBankCardModel());
    }

    public void getMyBankCardData(String token) {
        mRxManage.add(mModel.requestMyBankCard(token, new RxSubscriber<MyBankCardBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getMyBankCardFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MyBankCardBean myBankCardBean) {

                mView.getMyBankCardSuccess(myBankCardBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getUnbindBankCardData(String shanchu_card_id) {
        // Unbinding neither shows nor stops loading, so any progress display for this call is left
        // to the view. The id goes to the model unchanged, and the reply is parsed as
        // MyBankCardBean, the same type as the list.
        mRxManage.add(mModel.requestUnbindBankCard(shanchu_card_id, new RxSubscriber<MyBankCardBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getUnbindBankCardFail(message);
            }

            @Override
            protected void _onNext(MyBankCardBean myBankCardBean) {

                mView.getUnbindBankCardSuccess(myBankCardBean);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }


    public void getAddBankCardData(String info) {
        // The add request takes one info string rather than separate card fields, and it replies
        // with AddBankCardBean instead of the list bean.
        mRxManage.add(mModel.requestAddBankCard(info, new RxSubscriber<AddBankCardBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getAddBankCardFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AddBankCardBean addBankCardBean) {

                mView.getAddBankCardSuccess(addBankCardBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }


    public void getCode(String token) {
        mRxManage.add(mModel.requestCode(token, new RxSubscriber<Codebean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getCodeFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(Codebean codebean) {
                // Unlike the other handlers, this one stops loading before the success callback,
                // so loading is already cleared when the view receives the code bean.
                mView.stopLoading();
                mView.getCodeSuccess(codebean);
            }

            @Override
            public void onStart() {
                super.onStart();
                // This uses its own wait text, saying a verification code is being fetched,
                // instead of the generic loading message.
                mView.showLoading("正在获取验证码,请稍后...");
            }
        }));
    }
}
