/*
 * Drives the high price recovery screen: it creates its own HighPriceRecoveryModel, requests one
 * category's electric appliance data and passes the result to HighPriceRecoveryView. The request's
 * Subscription goes into mRxManage, held by the base presenter. A loading message is shown when
 * the subscriber starts and removed after the data or an error is delivered.
 */
package com.torvelio.huayuan.recycling.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.SelectElectricBean;
import com.torvelio.huayuan.recycling.model.HighPriceRecoveryModel;
import com.torvelio.huayuan.recycling.view.HighPriceRecoveryView;

/**
 * 高价回收页面Presenter
 */
public class HighPriceReccoveryPresenter extends BasePresenter<HighPriceRecoveryView, HighPriceRecoveryModel> {

    /**
     * setVM here sets mView and mModel, which getSelectElectricData uses.
     */
    public HighPriceReccoveryPresenter(HighPriceRecoveryView view) {
        setVM(view, new HighPriceRecoveryModel());
    }
    /**
     * 获取商品分类对应的电器数据
     */
    public void getSelectElectricData(String goods_category_id) {
        mRxManage.add(mModel.getSelectElectricData(goods_category_id, new RxSubscriber<SelectElectricBean>(mContext) {
            @Override
            protected void _onError(final String message) {
                // stopLoading follows the result on both error and success, so the loading message
                // from onStart does not stay up.
                mView.getReccoveryTypeFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SelectElectricBean model) {
                mView.getReccoveryTypeSuc(model);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // super.onStart runs before the view shows its loading message.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
