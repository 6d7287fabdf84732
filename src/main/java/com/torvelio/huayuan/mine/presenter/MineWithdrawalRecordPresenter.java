/*
 * Loads withdrawal records and withdrawal record details for a MineWithdrawalRecordView. The
 * constructor pairs the view with a new MineWithdrawalRecordModel through setVM, and the inherited
 * mView, mModel and mContext used by both request methods rely on that call. Each method passes a
 * token to the model with an RxSubscriber and adds the returned subscription to mRxManage. On
 * start the subscriber asks the view to show loading. It then reports either the bean or the error
 * message to the view and stops loading.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;
import com.torvelio.huayuan.mine.model.MineWithdrawalRecordModel;
import com.torvelio.huayuan.mine.view.MineWithdrawalRecordView;

public class MineWithdrawalRecordPresenter extends BasePresenter<MineWithdrawalRecordView, MineWithdrawalRecordModel> {
    public MineWithdrawalRecordPresenter(MineWithdrawalRecordView mineWithdrawalRecordView) {
        super.setVM(mineWithdrawalRecordView, new MineWithdrawalRecordModel());
    }

    //提现记录的数据
    public void getMineWithdrawalRecordData(String token) {
        // The callbacks below run in the RxSubscriber order: onStart first, then either _onNext or
        // _onError.
        mRxManage.add(mModel.requestWithdrawalRecord(token, new RxSubscriber<MineWithdrawalRecordBean>(mContext) {
            @Override
            protected void _onError(String message) {

                // The failure message reaches the view before stopLoading, so the view handles it
                // while the loading state is still shown.
                mView.getMineWithdrawalRecordFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineWithdrawalRecordBean mineWithdrawalRecordBean) {

                mView.getMineWithdrawalRecordSuccess(mineWithdrawalRecordBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // Calling super first keeps the base subscriber's start handling before loading is
                // shown.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    //提现记录详情的数据
    public void getMineWithdrawalRecordDeailsData(String token) {
        // This uses the same bean type as the list request, but results go to the details
        // callbacks, so the view can tell the two responses apart.
        mRxManage.add(mModel.requestWithdrawalRecordDetails(token, new RxSubscriber<MineWithdrawalRecordBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getWithdrawalRecordDetailsFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MineWithdrawalRecordBean mineWithdrawalRecordDetailsBean) {

                mView.getWithdrawalRecordDetailsSuc(mineWithdrawalRecordDetailsBean);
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
