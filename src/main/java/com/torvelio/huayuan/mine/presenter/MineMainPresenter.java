/*
 * Requests one set of data through the model and passes the MineMainBean or the error message
 * straight to the view. No loading text is shown or stopped at any point.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineMainBean;
import com.torvelio.huayuan.mine.model.MineMainModel;
import com.torvelio.huayuan.mine.view.MineMainView;

public class MineMainPresenter extends BasePresenter<MineMainView,MineMainModel> {
    public MineMainPresenter(MineMainView mView) {
        super.setVM(mView,new MineMainModel());
    }
    /**
     * 个人中心
     */
    public void getMineMainData(String perms){
        // perms is forwarded to requestMineMain unchanged.
        mRxManage.add(mModel.requestMineMain(perms,new RxSubscriber<MineMainBean>(mContext) {

            @Override
            protected void _onError(String message) {
                // There is no stopLoading call here or in _onNext, matching onStart, which shows
                // nothing.
                mView.getMineFail(message);

            }
            @Override
            protected void _onNext(MineMainBean mineMainBean) {
                mView.getMineSuccess(mineMainBean);
            }

            /**
             * 请求之前的操作可重写此方法
             */
            public void onStart() {
                // onStart only defers to the base class, so this request runs without a loading
                // indicator.
                super.onStart();
            }
        }));
    }
}
