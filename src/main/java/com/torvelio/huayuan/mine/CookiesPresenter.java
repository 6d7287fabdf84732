/*
 * Connects CookiesView to CookiesModel for loading and clearing cookies. Each method sends the
 * request string through the model with an RxSubscriber that shows a loading message on start,
 * reports the bean or error message to the view and then hides the indicator.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.CookiesBean;

public class CookiesPresenter extends BasePresenter<CookiesView, CookiesModel> {
    /**
     * Passes the view and a fresh CookiesModel to setVM before any request uses mModel or mView.
     */
    public CookiesPresenter(CookiesView mView) {
        setVM(mView, new CookiesModel());
    }

    public void getCookiesData(String pack_no) {
        mModel.requestCookies(pack_no, new RxSubscriber<CookiesBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CookiesBean cookiesBean) {
                mView.getCookiesSuccess(cookiesBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getCookiesFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getCleanCookiesData(String pack_no) {
        mModel.requestClaeanCookies(pack_no, new RxSubscriber<CookiesBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(CookiesBean cookiesBean) {
                // The callback runs before stopLoading on both outcomes, so the indicator is
                // hidden last whether clearing succeeds or fails.
                mView.getCleanCookiesSuccess(cookiesBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getCleanCookiesFail(message);
                mView.stopLoading();
            }
        });
    }
}
