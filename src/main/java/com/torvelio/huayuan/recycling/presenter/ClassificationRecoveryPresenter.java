/*
 * Drives the category recovery screen: it creates its own ClassificationRecoveryModel, asks it for
 * one category's specification data and reports the result to ClassificationRecoveryView. Each
 * request's Subscription is added to mRxManage, held by the base presenter. The view shows a
 * loading message when the subscriber starts and stops loading once the data or an error arrives.
 */
package com.torvelio.huayuan.recycling.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;
import com.torvelio.huayuan.recycling.model.ClassificationRecoveryModel;
import com.torvelio.huayuan.recycling.view.ClassificationRecoveryView;

/**
 * 类目回收页面Presenter
 */
public class ClassificationRecoveryPresenter extends BasePresenter<ClassificationRecoveryView, ClassificationRecoveryModel> {

    /**
     * setVM has to run here because the request method relies on mView and mModel.
     */
    public ClassificationRecoveryPresenter(ClassificationRecoveryView view) {
        setVM(view, new ClassificationRecoveryModel());
    }


    /**
     * 获取商品分类对应的规格数据
     */
    public void getHomeApplianceModel(String goods_category_id) {
        // Adding the Subscription to mRxManage keeps it with the other requests the base presenter
        // manages.
        mRxManage.add(mModel.getHomeApplianceModel(goods_category_id, new RxSubscriber<SelectSpecificationsBean>(mContext) {
            @Override
            protected void _onError(final String message) {
                // Both the error and success paths call stopLoading after passing on the result,
                // so the message from onStart is cleared either way.
                mView.getReccoveryModelFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SelectSpecificationsBean model) {
                mView.getReccoveryModelSuc(model);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // The base subscriber's own start handling runs before the loading message is
                // shown.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
