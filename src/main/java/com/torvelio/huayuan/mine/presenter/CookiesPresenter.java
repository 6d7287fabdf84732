/*
 * Sends two related requests through the model and reports each outcome to the view. Each method
 * passes its uid to one model call with an anonymous RxSubscriber and registers the result with
 * mRxManage. The subscriber shows a loading text when it starts, then passes either the error
 * message or the returned CookiesBean to the view and stops the loading.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.CookiesBean;
import com.torvelio.huayuan.mine.model.CookiesModel;
import com.torvelio.huayuan.mine.view.CookiesView;

public class CookiesPresenter extends BasePresenter<CookiesView,CookiesModel> {
    public CookiesPresenter(CookiesView mView) {
        // A new CookiesModel is created per presenter and bound with the view through setVM.
        super.setVM(mView,new CookiesModel());
    }

    /**
     * 推送token
     * @param uid
     */
    public void getCookiesData(String uid){
        // uid is forwarded without checks; null or empty values reach the model as they are.
        mRxManage.add(mModel.requestCookies(uid,new RxSubscriber<CookiesBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getCookiesFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(CookiesBean cookiesBean) {
                // The bean is delivered before stopLoading, so the view handles it while the
                // loading text is still up.
                mView.getCookiesSuccess(cookiesBean);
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
    /**
     * 清除推送token
     * @param uid
     */
    public void getCleanCookiesData(String uid){
        // This call and getCookiesData both produce a CookiesBean; the view can tell them apart
        // only by which callback pair fires.
        mRxManage.add(mModel.requestClaeanCookies(uid,new RxSubscriber<CookiesBean>(mContext) {

            @Override
            protected void _onError(String message) {
                mView.getCleanCookiesFail(message);
                mView.stopLoading();
            }
            @Override
            protected void _onNext(CookiesBean cookiesBean) {
                mView.getCleanCookiesSuccess(cookiesBean);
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
