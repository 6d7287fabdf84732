/*
 * Requests select-bank-card data with a token through SelectBankCardModel and hands the result to
 * a SelectBankCardView. setVM in the constructor supplies mView and mModel. The request adds its
 * subscription to mRxManage and shows loading on start. On success or failure it passes the bean
 * or message to the view before stopping loading.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;
import com.torvelio.huayuan.mine.model.SelectBankCardModel;
import com.torvelio.huayuan.mine.view.SelectBankCardView;

public class SelectBankCardPresenter extends BasePresenter<SelectBankCardView, SelectBankCardModel> {
    public SelectBankCardPresenter(SelectBankCardView selectBankCardView) {
        super.setVM(selectBankCardView, new SelectBankCardModel());
    }

    public void getSelectBankCardData(String token) {
        mRxManage.add(mModel.requestSelectBankCard(token, new RxSubscriber<SelectBankCardBean>(mContext) {
            @Override
            protected void _onError(String message) {

                // The error path stops loading too, so the view never stays in the loading state
                // after a failed request.
                mView.getSelectBankCardFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SelectBankCardBean selectBankCardBean) {

                mView.getSelectBankCardSuccess(selectBankCardBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));

    }
}
