/*
 * Runs one token-based request through the model and passes its MineRechargeBean or error message
 * to the view. No loading message is shown, so neither callback calls stopLoading and onStart only
 * delegates to super.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.model.MineRechargeModel;
import com.torvelio.huayuan.mine.view.MineRechargeView;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

public class MineRechargePresenter extends BasePresenter<MineRechargeView,MineRechargeModel> {
    public MineRechargePresenter(MineRechargeView view) {
        setVM(view,new MineRechargeModel());
    }

    /**
     * The result bean comes from the order package, not from the mine package that holds the model
     * and view types.
     */
    public void getRechargeData(String token){
        mRxManage.add(mModel.requestRecharge(token,new RxSubscriber<MineRechargeBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getRechargeFail(message);
            }

            @Override
            protected void _onNext(MineRechargeBean minePrivacyBean) {
                mView.getRechargeSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }
}
