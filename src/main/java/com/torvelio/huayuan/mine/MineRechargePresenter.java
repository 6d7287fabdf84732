/*
 * Binds MineRechargeView to a new MineRechargeModel and passes the recharge result or error
 * message to the view.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

public class MineRechargePresenter extends BasePresenter<MineRechargeView, MineRechargeModel>{
    public MineRechargePresenter(MineRechargeView view) {
        setVM(view, new MineRechargeModel());
    }
    /**充值**/
    public void getRechargeData(String pack_no){
        // No loading message is shown here: onStart only calls super, and neither branch calls
        // stopLoading.
        mModel.requestRecharge(pack_no, new RxSubscriber<MineRechargeBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void _onNext(MineRechargeBean mineRechargeBean) {
                mView.getRechargeSuccess(mineRechargeBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getRechargeFail(message);
            }

        });
    }
}
