/*
 * Connects PjCommentView to PjCommentModel. Each method passes a packet to the model, adds the
 * resulting subscription to mRxManage, and sends the outcome back to the view. Both requests show
 * a loading dialog when the subscriber starts and stop it on success or error.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.PjCommentBean;

import java.io.File;
import java.util.List;

public class PjCommentPresenter extends BasePresenter<PjCommentView, PjCommentModel> {

    public PjCommentPresenter(PjCommentView baseView) {
        setVM(baseView, new PjCommentModel());
    }

    public void getCommitPjData(String pack_no,List<File> picture) {
        // The file list is passed on as given, and it is empty when no photos were picked.
        mRxManage.add(mModel.requestCommitPj(pack_no,picture, new RxSubscriber<PjCommentBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getCommitPjFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PjCommentBean cta) {
                // The dialog is closed before the success callback, because that callback finishes
                // the activity.
                mView.stopLoading();
                mView.getCommitPjSuccess(cta);
            }
        }));
    }

    //获取用户评价
    public void getPjCommentData(String pack_no) {
        mRxManage.add(mModel.requestPjComment(pack_no, new RxSubscriber<PjCommentBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getPjCommentFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(PjCommentBean cta) {
                mView.getPjCommentSuccess(cta);
                mView.stopLoading();
            }
        }));
    }

}
