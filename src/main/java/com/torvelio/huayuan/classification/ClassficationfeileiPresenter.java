/*
 * Drives the category screen's three loads through ClassficationfeileiModel and reports to a
 * ClassficationfenleiView. Each public method builds an RxSubscriber tied to mContext whose
 * onStart shows the loading dialog. On a result or an error, the subscriber first calls the view's
 * matching success or fail method and then stopLoading. The view and model are handed over by
 * setVM in the constructor, before any request method can run.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;

public class ClassficationfeileiPresenter extends BasePresenter<ClassficationfenleiView, ClassficationfeileiModel> {
    public ClassficationfeileiPresenter(ClassficationfenleiView baseView) {
        // setVM receives the view and a new model, and the request methods below then use them as
        // mView and mModel.
        setVM(baseView, new ClassficationfeileiModel());
    }

    public void getClassfeileiData(String authorization) {
        mModel.requestFeileition(authorization, new RxSubscriber<FenleixiangBean>(mContext) {
            @Override
            public void onStart() {
                // super.onStart() runs before the dialog is shown, so the base subscriber's own
                // start handling comes first.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(FenleixiangBean fenleixiangBean) {
                // The view gets the data before stopLoading, so its success handler runs while the
                // loading dialog is still visible.
                mView.getClassificationSuccess(fenleixiangBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getClassificationFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getClassShaixuanData(String authorization) {
        mModel.requestShaixuantion(authorization, new RxSubscriber<FenShaixuanBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(FenShaixuanBean fenShaixuanBean) {
                mView.getClassShaixuanSuccess(fenShaixuanBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getClassShaixuanFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getClassShaixuanshujuData(String authorization) {
        // Uses the same FenleixiangBean as getClassfeileiData but reports through the separate
        // shaixuanshuju pair of view callbacks.
        mModel.requestShaixuanshujution(authorization, new RxSubscriber<FenleixiangBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(FenleixiangBean shaixuanshujuBean) {
                mView.getClassShaixuanshujuSuccess(shaixuanshujuBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getClassShaixuanshujuFail(message);
                mView.stopLoading();
            }
        });
    }
}
