/*
 * Loads one list for the view through a single model request. The anonymous RxSubscriber shows a
 * loading text on start, then passes the MyCouPonsBean or the error message to the view and stops
 * the loading. The subscription is registered with mRxManage.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.model.CouPonsMyModel;
import com.torvelio.huayuan.mine.view.CouPonsMyView;

public class CouPonsMyPresenter extends BasePresenter<CouPonsMyView,CouPonsMyModel> {
    public CouPonsMyPresenter(CouPonsMyView mView) {
        super.setVM(mView,new CouPonsMyModel());
    }

    /**
     * 我的优惠卷
     * @param perms
     */
    public void getMyCouPonsData(String perms){
        // perms goes to the model untouched; no validation happens in the presenter.
        mRxManage.add(mModel.requestMyCouPons(perms,new RxSubscriber<MyCouPonsBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // Each result handler calls its view callback first and then stopLoading, so the
                // indicator stays up while the view processes the outcome.
                mView.getMyCouPonsFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(MyCouPonsBean myCouPonsBean) {
                mView.getMyCouPonsSuccess(myCouPonsBean);
                mView.stopLoading();
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

}
