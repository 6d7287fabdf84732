/*
 * Sends a logistics request through MineExpressMailModel, shows a loading message when it starts,
 * passes the LookLogisticsBean or the error text to LookLogisticsView, and stops loading either
 * way.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BasePresenter;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;

import rx.Subscription;

/**
 * Loads an order's logistics through the logistics model and hands the reply to the view.
 */
public class LookLogisticsPresenter extends BasePresenter<LookLogisticsView, MineExpressMailModel> {

    public LookLogisticsPresenter(LookLogisticsView mView) {
        setVM(mView, new MineExpressMailModel());
    }

    /**
     * 查看物流接口
     * @param pack_no
     */
    public void getLookLogisticsData(String pack_no) {
        // The subscription is held in a local and then added to mRxManage, with the same effect as
        // the inline add in the other presenters; the callbacks are declared success, error,
        // start, but onStart still runs first.
        Subscription subscription = mModel.requestLookLogistics(pack_no, new RxSubscriber<LookLogisticsBean>(mContext) {
            @Override
            protected void _onNext(LookLogisticsBean lookLogisticsBean) {
                mView.getLookLogisticsSuccess(lookLogisticsBean);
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
