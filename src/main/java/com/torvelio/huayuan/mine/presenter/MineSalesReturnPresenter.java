/*
 * Connects MineSalesReturnView to its model with two requests. Both produce
 * MineApplyForAfterSalesBean and forward it, or an error message, to the view. Neither shows a
 * loading message or calls stopLoading, and both onStart overrides only call super.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;
import com.torvelio.huayuan.mine.model.MineSalesReturnModel;
import com.torvelio.huayuan.mine.view.MineSalesReturnView;

import java.io.File;
import java.util.List;

public class MineSalesReturnPresenter extends BasePresenter<MineSalesReturnView,MineSalesReturnModel> {
    public MineSalesReturnPresenter(MineSalesReturnView view) {
        setVM(view,new MineSalesReturnModel());
    }

    /**
     * Fetch step that needs only the token. Its result goes to getApplyForAfterSalesSuc, or its
     * message to the fail callback.
     */
    public void getApplyForAfterSalesData(String token){
        mRxManage.add(mModel.requestApplyForAfterSales(token,new RxSubscriber<MineApplyForAfterSalesBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getApplyForAfterSalesFail(message);
            }

            @Override
            protected void _onNext(MineApplyForAfterSalesBean minePrivacyBean) {
                mView.getApplyForAfterSalesSuc(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * Unlike the fetch, hands the image file list to the model together with the token. How the
     * files are sent is left to requestSubmitSales; this method neither inspects nor checks the
     * list before passing it on.
     */
    public void getSubmitSalesData(String token, List<File> imgs){
        mRxManage.add(mModel.requestSubmitSales(token, imgs, new RxSubscriber<MineApplyForAfterSalesBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSubmitSalesFail(message);
            }

            @Override
            protected void _onNext(MineApplyForAfterSalesBean minePrivacyBean) {
                mView.getSubmitSalesSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

}
