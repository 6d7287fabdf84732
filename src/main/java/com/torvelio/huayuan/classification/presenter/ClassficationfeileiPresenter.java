/*
 * Each public method asks ClassficationfeileiModel for one kind of data and forwards the outcome
 * to ClassficationfenleiView. The loading indicator is shown in onStart, as the subscription
 * begins, and each method stops it on both success and failure. Each Subscription is added to
 * mRxManage, inherited from BasePresenter.
 */
package com.torvelio.huayuan.classification.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;
import com.torvelio.huayuan.classification.model.ClassficationfeileiModel;
import com.torvelio.huayuan.classification.view.ClassficationfenleiView;

public class ClassficationfeileiPresenter extends BasePresenter<ClassficationfenleiView, ClassficationfeileiModel> {
    public ClassficationfeileiPresenter(ClassficationfenleiView view) {
        // Passes the view and a fresh model to setVM; every request method below relies on mModel
        // and mView.
        setVM(view, new ClassficationfeileiModel());
    }

    /**
     * 获取数据
     */
    public void getClassShaixuanshujuData(String data) {
        // This shaixuanshuju request and the feilei request below both yield FenleixiangBean, but
        // they report to different view callbacks, so the view can tell which request a result
        // answers.
        mRxManage.add(mModel.requestShaixuanshujution(data, new RxSubscriber<FenleixiangBean>(mContext) {
            @Override
            protected void _onNext(FenleixiangBean fenleixiangBean) {
                mView.getClassShaixuanshujuSuccess(fenleixiangBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getClassShaixuanshujuFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // super.onStart runs first, so RxSubscriber's own start handling happens before
                // the loading indicator appears.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

        }));
    }
    public void getClassShaixuanData(String data) {
        mRxManage.add(mModel.requestShaixuantion(data, new RxSubscriber<FenShaixuanBean>(mContext) {
            @Override
            protected void _onNext(FenShaixuanBean fenleixiangBean) {
                mView.getClassShaixuanSuccess(fenleixiangBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getClassShaixuanFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

        }));
    }
    public void getClassfeileiData(String data) {
        mRxManage.add(mModel.requestFeileition(data, new RxSubscriber<FenleixiangBean>(mContext) {
            @Override
            protected void _onNext(FenleixiangBean fenleixiangBean) {
                mView.getClassificationSuccess(fenleixiangBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Stops loading before calling the fail callback, the reverse of the other two
                // methods; keep this in mind if the view's error handling depends on the
                // indicator's state.
                mView.stopLoading();
                mView.getClassificationFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

        }));
    }
}
