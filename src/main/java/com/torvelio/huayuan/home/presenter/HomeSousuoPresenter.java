/*
 * Runs three home-screen searches: one by content text, one lookup by an id, and a selection
 * search by content, forwarding each result or error message to its own HomeSousuoView callbacks.
 * The first and third both return SousuoBean but report through separate callbacks, while the id
 * lookup returns a SousuoJgBean from the classification package. All three show a loading message
 * in onStart and call stopLoading after the view callback.
 */
package com.torvelio.huayuan.home.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;
import com.torvelio.huayuan.home.model.HomeSousuoModel;
import com.torvelio.huayuan.home.view.HomeSousuoView;

public class HomeSousuoPresenter extends BasePresenter<HomeSousuoView, HomeSousuoModel> {
    public HomeSousuoPresenter(HomeSousuoView view) {
        setVM(view, new HomeSousuoModel());
    }

    public void getHomeSousuoData(String content) {
        // content is passed unchanged, so an empty query goes to the model as it is.
        mRxManage.add(mModel.requestHomeSousuo(content, new RxSubscriber<SousuoBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getHomeSousuoFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SousuoBean bean) {
                mView.getHomeSousuoSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }

    public void getTopSousuoData(String giid) {
        // Follows the same loading pattern, but the view receives a SousuoJgBean rather than a
        // SousuoBean.
        mRxManage.add(mModel.requestTopSousuo(giid, new RxSubscriber<SousuoJgBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getTopSousuoFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SousuoJgBean bean) {
                mView.getTopSousuoSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
    public void getSelectSousuoData(String content) {
        // Takes the same input and returns the same bean type as getHomeSousuoData, but results go
        // to getSelectSousuoSuccess or getSelectSousuoFail so the view can tell the two searches
        // apart.
        mRxManage.add(mModel.requestSelectSousuo(content, new RxSubscriber<SousuoBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getSelectSousuoFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(SousuoBean bean) {
                mView.getSelectSousuoSuccess(bean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));
    }
}
