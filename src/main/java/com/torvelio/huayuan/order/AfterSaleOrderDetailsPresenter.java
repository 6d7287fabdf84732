/*
 * Connects AfterSaleOrderDetailsView to AfterSaleOrderDetailsModel. Each public method starts one
 * model request with a subscriber that shows a loading dialog on start. On success or error it
 * forwards the bean or message to the matching view callback and then stops loading. Each
 * subscription is added to mRxManage from BasePresenter.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;

public class AfterSaleOrderDetailsPresenter extends BasePresenter<AfterSaleOrderDetailsView, AfterSaleOrderDetailsModel> {
    /**
     * setVM stores the view and a fresh model, so mView and mModel are set before either request
     * method can run.
     */
    AfterSaleOrderDetailsPresenter(AfterSaleOrderDetailsView view) {
        setVM(view, new AfterSaleOrderDetailsModel());
    }

    public void getAfterSaleOrderDetailsData(String order_id) {
        // The view callback runs before stopLoading, so the dialog is still showing while the
        // result is handled.
        mRxManage.add(mModel.requestAfterSaleOrderDetails(order_id, new RxSubscriber<AfterSaleOrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getAfterSaleOrderDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AfterSaleOrderDetailsBean t) {
                mView.getAfterSaleOrderDetailsSuccess(t);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // super.onStart runs first so the base subscriber's start behaviour is kept before
                // the dialog appears.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    /**
     * Same flow as the details request, but the undo result goes to getUndoApplySuccess or
     * getUndoApplyFail.
     */
    public void getUndoApplyData(String wuliu_id) {
        mRxManage.add(mModel.requestUndoApply(wuliu_id, new RxSubscriber<AfterSaleOrderDetailsBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getUndoApplyFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(AfterSaleOrderDetailsBean t) {
                mView.getUndoApplySuccess(t);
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
