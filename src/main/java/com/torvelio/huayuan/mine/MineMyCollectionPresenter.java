/*
 * Binds MineMyCollectionView to a new MineMyCollectionModel and turns each model call into view
 * callbacks. The list request reports straight to the success or fail method. The cancel request
 * also shows a loading message at start and stops it after either outcome. Neither method keeps
 * the Subscription the model returns.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;

public class MineMyCollectionPresenter extends BasePresenter<MineMyCollectionView, MineMyCollectionModel>{
    public MineMyCollectionPresenter(MineMyCollectionView view) {
        setVM(view, new MineMyCollectionModel());
    }
    /**我的收藏**/
    public void getMineMyCollectionData(String pack_no){
        // Only super.onStart() runs here, so loading the list shows no loading message, unlike the
        // cancel request below.
        mModel.requestMineMyCollection(pack_no, new RxSubscriber<MyCollectionBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }
            @Override
            protected void _onNext(MyCollectionBean myCollectionBean) {
                    mView.getMineMyCollectionSuccess(myCollectionBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getMineMyCollectionFail(message);
            }

        });
    }
    /**取消收藏**/
    public void getQxCollectionData(String pack_no){
        mModel.requestQxCollection(pack_no, new RxSubscriber<MyCollectionBean>(mContext)  {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
            @Override
            protected void _onNext(MyCollectionBean myCollectionBean) {
                // The view gets the result before stopLoading, so its success handler runs while
                // the loading message is still showing.
                mView.getQxCollectionSuccess(myCollectionBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getQxCollectionFail(message);
                mView.stopLoading();
            }

        });
    }
}
