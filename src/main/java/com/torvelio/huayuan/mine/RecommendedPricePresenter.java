/*
 * Starts the recommended-price request for RecommendedPriceView and forwards the result or the
 * error message to the view's callbacks, registering the Subscription with mRxManage.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;

public class RecommendedPricePresenter extends BasePresenter<RecommendedPriceView, RecommendedPriceModel> {

    public RecommendedPricePresenter(RecommendedPriceView view) {
        super.setVM(view, new RecommendedPriceModel());
    }

    public void getRecommendedPriceData(String pack_no) {
        mRxManage.add(mModel.requestRecommendedPrice(pack_no, new RxSubscriber<RecommendedPriceBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs at subscription, before any response, so the loading message covers
                // the whole request.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(RecommendedPriceBean recommendedPriceBean) {
                // Each outcome ends with stopLoading, which dismisses the indicator opened in
                // onStart.
                mView.getRecommendedPriceSuccess(recommendedPriceBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getRecommendedPriceFail(message);
                mView.stopLoading();
            }
        }));
    }
}
