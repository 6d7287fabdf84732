/*
 * Binds MineSettingView to a new MineSettingModel and runs both of its requests with the same
 * loading handling. A loading message appears in onStart, and stopLoading follows the view
 * callback on success and on error.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public class MineSettingPresenter extends BasePresenter<MineSettingView, MineSettingModel>{
    public MineSettingPresenter(MineSettingView view) {
        setVM(view, new MineSettingModel());
    }
    /**设置**/
    public void getMineSettingData(String pack_no){
        mModel.requestMineSetting(pack_no, new RxSubscriber<MineSettingBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineSettingBean mineSettingBean) {
                // The view receives the bean before stopLoading runs, so the loading message stays
                // up while the success handler works.
                mView.getMineSettingSuccess(mineSettingBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getMineSettingFail(message);
                mView.stopLoading();
            }

        });
    }

    /**
     * Although it shares MineSettingBean with the settings request, its results go to
     * getBbGxSuccess and getBbGxFail, so the view can keep the two apart.
     */
    public void getBbGxData(String pack_no){
        mModel.requestBbGx(pack_no, new RxSubscriber<MineSettingBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MineSettingBean mineSettingBean) {
                mView.getBbGxSuccess(mineSettingBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getBbGxFail(message);
                mView.stopLoading();
            }

        });
    }
}
