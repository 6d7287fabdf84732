/*
 * Connects the collection screen to its model with two token-based requests, whose results go to
 * matching view success and fail methods. Both deliver MyCollectionBean. Only the Qx request shows
 * a loading message and calls stopLoading after either outcome.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;
import com.torvelio.huayuan.mine.model.MineMyCollectionModel;
import com.torvelio.huayuan.mine.view.MineMyCollectionView;

public class MineMyCollectionPresenter extends BasePresenter<MineMyCollectionView,MineMyCollectionModel> {
    public MineMyCollectionPresenter(MineMyCollectionView view) {
        setVM(view,new MineMyCollectionModel());
    }

    /**
     * Loads the collection without any loading message, so neither callback calls stopLoading, and
     * the onStart override only calls super.
     */
    public void getMineMyCollectionData(String token){
        mRxManage.add(mModel.requestMineMyCollection(token,new RxSubscriber<MyCollectionBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getMineMyCollectionFail(message);
            }

            @Override
            protected void _onNext(MyCollectionBean minePrivacyBean) {
                mView.getMineMyCollectionSuccess(minePrivacyBean);
            }


            @Override
            public void onStart() {
                super.onStart();
            }
        }));
    }

    /**
     * Shows the loading text in onStart and calls stopLoading after the view callback on both
     * success and error, so the indicator closes whichever way the request ends.
     */
    public void getQxCollectionData(String token){
        mRxManage.add(mModel.requestQxCollection(token,new RxSubscriber<MyCollectionBean>(mContext) {
            @Override
            protected void _onError(String message) {
                mView.getQxCollectionFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(MyCollectionBean minePrivacyBean) {
                mView.getQxCollectionSuccess(minePrivacyBean);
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
