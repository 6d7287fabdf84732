/*
 * Loads main page data for a MineMainView and forwards either the MineMainBean or the error
 * message to it. Unlike the other presenters here, it shows no loading message: onStart only calls
 * super, and neither callback calls stopLoading.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineMainBean;

public class MineMainPresenter extends BasePresenter<MineMainView, MineMainModel> {
    public MineMainPresenter(MineMainView mView) {
        setVM(mView, new MineMainModel());
    }


    public void getMineMainData(String pack_no) {
        mModel.requestMineMain(pack_no, new RxSubscriber<MineMainBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(MineMainBean mineMainBean) {
                mView.getMineSuccess(mineMainBean);

            }

            @Override
            protected void _onError(String message) {
                mView.getMineFail(message);
            }
        });
    }
}
