/*
 * Drives the three requests behind TuikuanView. Each public method starts one TuikuanModel call
 * with an inline RxSubscriber. That subscriber shows a loading message in onStart and, on success
 * or error, calls a view callback and then stopLoading. The constructor passes the view and a new
 * model to setVM, and the methods work through the inherited mView, mModel and mContext.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;

public class TuikuanPresenter extends BasePresenter<TuikuanView, TuikuanModel> {

    public TuikuanPresenter(TuikuanView view) {
        super.setVM(view, new TuikuanModel());
    }

    /**
     * This method issues requestTuikuan and reports through getTuikuanSuccess and getTuikuanFail;
     * pack_no is passed unchanged as the request string.
     */
    public void getSelectBankCardData(String pack_no) {
        mModel.requestTuikuan(pack_no, new RxSubscriber<TuikuanBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                // onStart runs when the model subscribes, before any response, so the message
                // covers the whole request.
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TuikuanBean tuikuanBean) {
                // The view callback runs before stopLoading, so the view receives the result while
                // the indicator is still up.
                mView.getTuikuanSuccess(tuikuanBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getTuikuanFail(message);
                mView.stopLoading();
            }
        });
    }

    public void getTuikuanmoneyData(String pack_no) {
        mModel.requestTuikuanMoney(pack_no, new RxSubscriber<TuiKuanMoneyBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TuiKuanMoneyBean tuiKuanMoneyBean) {
                mView.getTuikuanmoneySuccess(tuiKuanMoneyBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getTuikuanmoneyFail(message);
                mView.stopLoading();
            }
        });
    }

    /**
     * Submits through requestTijioaTuikuan; a successful result goes to getTijiaoTuikuanSuccess.
     */
    public void getTijiaoTuikuanData(String pack_no) {
        mModel.requestTijioaTuikuan(pack_no, new RxSubscriber<TijiaoTuikuanBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }

            @Override
            protected void _onNext(TijiaoTuikuanBean tijiaoTuikuanBean) {
                mView.getTijiaoTuikuanSuccess(tijiaoTuikuanBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.getTuikuanmoneyFail(message);
                mView.stopLoading();
            }
        });
    }
}
