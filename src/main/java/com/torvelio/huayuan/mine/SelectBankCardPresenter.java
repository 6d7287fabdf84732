/*
 * Starts the bank-card selection request for SelectBankCardView and forwards the parsed result or
 * the error message to the matching callback.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;

public class SelectBankCardPresenter extends BasePresenter<SelectBankCardView, SelectBankCardModel> {

    public SelectBankCardPresenter(SelectBankCardView view) {
        super.setVM(view, new SelectBankCardModel());
    }

    public void getSelectBankCardData(String pack_no) {
        // The model subscribes immediately, so onStart shows the loading message before any
        // response arrives.
        mModel.requestSelectBankCard(pack_no, new RxSubscriber<SelectBankCardBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SelectBankCardBean selectBankCardBean) {
                // Both outcomes finish with stopLoading, so success and failure alike dismiss the
                // indicator.
                mView.getSelectBankCardSuccess(selectBankCardBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSelectBankCardFail(message);
                mView.stopLoading();
            }
        });
    }
}
