/*
 * Drives the two points-shop requests for an IntegralShopView. Each method gives the model a
 * packet string and a subscriber. The subscriber shows the loading dialog when the request starts,
 * passes the result or error message to the view, and then stops the loading dialog, so the view
 * gets its callback before the dialog closes.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopDetailsBean;

public class IntegralShopPresenter extends BasePresenter<IntegralShopView, IntegralShopModel>
{

    public IntegralShopPresenter(IntegralShopView view)
    {
        // Stores the view and a new model in the base class; mView, mModel and mContext used below
        // are inherited fields, not declared here.
        setVM(view, new IntegralShopModel());
    }

    public void getIntegralShopData(String pack_no)
    {
        mModel.requestIntegralShop(pack_no, new RxSubscriber<IntegralShopBean>(mContext)
        {
            @Override
            public void onStart()
            {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(IntegralShopBean integralShopBean)
            {
                mView.getIntegralShopSuc(integralShopBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message)
            {
                mView.getIntegralShopFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getIntegralShopDetailsData(String pack_no) {
        mModel.requestIntegralShopDetails(pack_no, new RxSubscriber<IntegralShopDetailsBean>(mContext)
        {
            @Override
            public void onStart()
            {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(IntegralShopDetailsBean integralShopDetailsBean)
            {
                mView.getIntegralShopDetailsSuc(integralShopDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message)
            {
                // Failure keeps the same order as success: report to the view first, then close
                // the dialog.
                mView.getIntegralShopDetailsFail(message);
                mView.stopLoading();
            }
        });
    }
}
