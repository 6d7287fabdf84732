/*
 * Drives three search requests for HomeSousuoView, all built the same way. Each public method
 * hands its request string unchanged to the matching HomeSousuoModel call, together with an
 * anonymous RxSubscriber. That subscriber shows the loading message when it starts. On success or
 * on error it first calls the matching view callback and then stopLoading. All three methods share
 * the same view and the same loading message.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;

public class HomeSousuoPresenter extends BasePresenter<HomeSousuoView,HomeSousuoModel> {

    public HomeSousuoPresenter(HomeSousuoView view) {
        setVM(view, new HomeSousuoModel());
    }
    /**
     * Success goes to getHomeSousuoSuccess and failure to getHomeSousuoFail.
     */
    public void getHomeSousuoData(String pack_no){
        mModel.requestHomeSousuo(pack_no, new RxSubscriber<SousuoBean>(mContext) {
            @Override
            public void onStart() {
                // super.onStart runs before the loading message, so RxSubscriber's own start
                // handling is kept.
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SousuoBean sousuoBean) {
                mView.getHomeSousuoSuccess(sousuoBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getHomeSousuoFail(message);
                mView.stopLoading();
            }
        });

    }

    /**
     * The result type here is SousuoJgBean, reported through getTopSousuoSuccess or
     * getTopSousuoFail.
     */
    public void getTopSousuoData(String pack_no){
        mModel.requestTopSousuo(pack_no, new RxSubscriber<SousuoJgBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SousuoJgBean sousuoJgBean) {
                mView.getTopSousuoSuccess(sousuoJgBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getTopSousuoFail(message);
                mView.stopLoading();
            }
        });

    }

    /**
     * Reports through the getSelectSousuo callbacks and uses SousuoBean, the same type as
     * getHomeSousuoData.
     */
    public void getSelectSousuoData(String pack_no){
        mModel.requestSelectSousuo(pack_no, new RxSubscriber<SousuoBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(SousuoBean sousuoBean) {
                mView.getSelectSousuoSuccess(sousuoBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getSelectSousuoFail(message);
                mView.stopLoading();
            }
        });

    }
}
