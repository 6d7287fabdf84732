/*
 * Loads coupon data for CouPonsMyView. The request string goes to CouPonsMyModel with an
 * RxSubscriber that shows a loading message on start, hands the bean or error message to the view
 * and then hides the indicator.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

public class CouPonsMyPresenter extends BasePresenter<CouPonsMyView, CouPonsMyModel> {
    public CouPonsMyPresenter( CouPonsMyView mView) {
        setVM(mView, new CouPonsMyModel());
    }

    public void getMyCouPonsData(String pack_no) {
        mModel.requestMyCouPons(pack_no, new RxSubscriber<MyCouPonsBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(MyCouPonsBean myCouPonsBean) {
                // The view callback runs before stopLoading, and the error path below keeps the
                // same order.
                mView.getMyCouPonsSuccess(myCouPonsBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMyCouPonsFail(message);
                mView.stopLoading();
            }
        });
    }
}
