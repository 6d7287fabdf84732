/*
 * Drives MineExpressMailView from MineExpressMailModel across three actions. Each action starts
 * one model request and forwards the LookLogisticsBean or the error message to a paired view
 * method. submitPickUpData and getLookLogisticsData both call requestLookLogistics; they differ
 * only in which view callbacks fire and in whether loading is shown. Only getLookLogisticsData
 * shows and hides the indicator. Each Subscription is stored in mRxManage.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;

import rx.Subscription;

public class MineExpressMailPresenter extends BasePresenter<MineExpressMailView, MineExpressMailModel> {

    public MineExpressMailPresenter(MineExpressMailView mView) {
        setVM(mView, new MineExpressMailModel());
    }

    /**
     * logistics_id（获取物流id）  快递公司 快递号
     * 回收订单或者维修订单寄回时 type=1（物流公司接口）
     * @param type
     */
    public void sumLogisticsCompanyUpData(String type) {
        // type is passed on as-is; nothing here checks it against the values the service accepts.
        Subscription subscription = mModel.requestLogisticsCompany(type, new RxSubscriber<LookLogisticsBean>(mContext) {
            @Override
            protected void _onNext(LookLogisticsBean maintainOrderDetailsBean) {
                mView.getLogisticsCompanySuccess(maintainOrderDetailsBean);

            }

            @Override
            protected void _onError(String message) {
                mView.getLogisticsCompanyFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        mRxManage.add(subscription);
    }

    /**
     * 提交订单信息
     * @param abc
     */
    public void submitPickUpData(String abc) {
        // abc goes to the same tracking request as getLookLogisticsData; only the routing of the
        // result to submitPickUpSuccess or submitPickUpFail differs.
        Subscription subscription = mModel.requestLookLogistics(abc, new RxSubscriber<LookLogisticsBean>(mContext) {
            @Override
            protected void _onNext(LookLogisticsBean maintainOrderDetailsBean) {
                mView.submitPickUpSuccess(maintainOrderDetailsBean);
            }

            @Override
            protected void _onError(String message) {
                mView.submitPickUpFail(message);
            }

            @Override
            public void onStart() {
                super.onStart();
            }
        });
        mRxManage.add(subscription);
    }

    /**
     * 查看物流接口
     * @param order_id
     */
    public void getLookLogisticsData(String order_id) {
        // Both outcomes end with stopLoading, so the view must accept that call after either
        // callback.
        Subscription subscription = mModel.requestLookLogistics(order_id, new RxSubscriber<LookLogisticsBean>(mContext) {
            @Override
            protected void _onNext(LookLogisticsBean maintainOrderDetailsBean) {
                mView.getLookLogisticsSuccess(maintainOrderDetailsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getLookLogisticsFail(message);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        });
        mRxManage.add(subscription);
    }

}
