/*
 * Loads classification data for ClassificationView through ClassificationModel and passes both
 * success and failure straight to the view. Unlike the other presenters here, it never shows or
 * stops a loading indicator, so the view must handle any progress display itself. The Subscription
 * goes into mRxManage.
 */
package com.torvelio.huayuan.classification.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.ClassificationBean;
import com.torvelio.huayuan.classification.model.ClassificationModel;
import com.torvelio.huayuan.classification.view.ClassificationView;

public class ClassificationPresenter extends BasePresenter<ClassificationView, ClassificationModel> {
    public ClassificationPresenter(ClassificationView view) {
        setVM(view, new ClassificationModel());
    }

    /**
     * 获取数据
     */
    public void getClassificationData(String data) {
        mRxManage.add(mModel.requestClassification(data, new RxSubscriber<ClassificationBean>(mContext) {
            @Override
            protected void _onNext(ClassificationBean classificationBean) {
                mView.getClassificationSuccess(classificationBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getClassificationFail(message);
            }

            // This override only calls super and keeps the default start behaviour; adding
            // showLoading here would also need stopLoading in both callbacks.
            @Override
            public void onStart() {
                super.onStart();
            }

        }));
    }
}
