/*
 * Requests recommended price data with a token through RecommendedPriceModel and reports it to
 * RecommendedPriceView. The constructor wires the view and model together via setVM. The single
 * request method adds its subscription to mRxManage and shows loading when the subscriber starts.
 * When the bean or an error message arrives, it calls the matching view method and then
 * stopLoading.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.RecommendedPriceBean;
import com.torvelio.huayuan.mine.model.RecommendedPriceModel;
import com.torvelio.huayuan.mine.view.RecommendedPriceView;

public class RecommendedPricePresenter extends BasePresenter<RecommendedPriceView, RecommendedPriceModel> {
    public RecommendedPricePresenter(RecommendedPriceView recommendedPriceView) {
        super.setVM(recommendedPriceView, new RecommendedPriceModel());
    }

    //厂家推荐价的数据
    public void getRecommendedPriceData(String token) {
        mRxManage.add(mModel.requestRecommendedPrice(token, new RxSubscriber<RecommendedPriceBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getRecommendedPriceFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(RecommendedPriceBean recommendedPriceBean) {

                mView.getRecommendedPriceSuccess(recommendedPriceBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                // Calling super before showLoading keeps the base subscriber's own start handling
                // ahead of the loading message.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));

    }
}
