/*
 * Drives two separate points shop requests that follow one pattern: show a loading message on
 * start, pass the reply or error text to the matching view callback, then stop loading. Each call
 * starts its own request and adds its subscription to mRxManage.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;

/**
 * Points shop: the item list (30029) and one item's details (30031).
 */
public class IntegralShopPresenter extends BasePresenter<IntegralShopView, IntegralShopModel> {

    public IntegralShopPresenter(IntegralShopView view) {
        setVM(view, new IntegralShopModel());
    }

    /**
     * Fetches the item list; the pack_no string goes unchanged to
     * IntegralShopModel.requestIntegralShop.
     */
    public void getIntegralShopData(String pack_no) {
        mRxManage.add(mModel.requestIntegralShop(pack_no, new RxSubscriber<IntegralShopBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(IntegralShopBean integralShopBean) {
                mView.getIntegralShopSuc(integralShopBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getIntegralShopFail(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Same flow for one item's details with its own success and failure callbacks, so a list load
     * and a details load can be in flight together, each clearing the loading indicator when it
     * ends.
     */
    public void getIntegralShopDetailsData(String pack_no) {
        mRxManage.add(mModel.requestIntegralShopDetails(pack_no, new RxSubscriber<IntegralShopDetailsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(IntegralShopDetailsBean integralShopDetailsBean) {
                mView.getIntegralShopDetailsSuc(integralShopDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getIntegralShopDetailsFail(message);
                mView.stopLoading();
            }
        }));
    }
}
