/*
 * Loads classification data through ClassificationModel and reports it to a ClassificationView,
 * showing a loading dialog from onStart until a result or an error arrives.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.ClassificationBean;

public class ClassificationPresenter extends BasePresenter<ClassificationView, ClassificationModel> {


    public ClassificationPresenter(ClassificationView baseView) {
        setVM(baseView, new ClassificationModel());
    }
    public void getClassificationData(String authorization) {
        mModel.requestClassification(authorization, new RxSubscriber<ClassificationBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(ClassificationBean classificationBean) {
                // Here the dialog is closed before the view gets the bean, the reverse of the
                // error path below, so the success handler runs with loading already stopped.
                mView.stopLoading();
                mView.getClassificationSuccess(classificationBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getClassificationFail(message);
                mView.stopLoading();
            }
        });
    }
}
