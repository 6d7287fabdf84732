/*
 * Runs three requests for a TuikuanView through TuikuanModel: requestTijioaTuikuan and
 * requestTuikuanMoney, each keyed by a token, and requestTuikuan, keyed by a cashout id. Each
 * method follows the same pattern. It adds the model's subscription to mRxManage, shows loading on
 * start, then forwards the result bean or error message to its own pair of view callbacks and
 * stops loading. The constructor must run first, because setVM provides mView and mModel.
 */
package com.torvelio.huayuan.mine.presenter;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;
import com.torvelio.huayuan.mine.model.TuikuanModel;
import com.torvelio.huayuan.mine.view.TuikuanView;

public class TuikuanPresenter extends BasePresenter<TuikuanView, TuikuanModel>{
    public TuikuanPresenter(TuikuanView tuikuanView) {
        super.setVM(tuikuanView, new TuikuanModel());
    }

    public void getTijiaoTuikuanData(String token) {
        // Nothing here stops the three requests from running at the same time. Each one shows and
        // stops loading on its own, independently of the others.
        mRxManage.add(mModel.requestTijioaTuikuan(token, new RxSubscriber<TijiaoTuikuanBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getTijiaoTuikuanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(TijiaoTuikuanBean tijiaoTuikuanBean) {

                mView.getTijiaoTuikuanSuccess(tijiaoTuikuanBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));

    }
    public void getTuikuanmoneyData(String token) {
        // The reply is parsed as TuiKuanMoneyBean and goes to the getTuikuanmoney callbacks,
        // separate from the submit result.
        mRxManage.add(mModel.requestTuikuanMoney(token, new RxSubscriber<TuiKuanMoneyBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getTuikuanmoneyFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(TuiKuanMoneyBean tuiKuanMoneyBean) {

                mView.getTuikuanmoneySuccess(tuiKuanMoneyBean);
                mView.stopLoading();
            }

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading("正在加载,请稍后...");
            }
        }));

    }
    /**
     * Whatever the method name suggests, this sends cashoutId to requestTuikuan and reports to
     * getTuikuanSuccess and getTuikuanFail. No bank card request is made here.
     */
    public void getSelectBankCardData(String cashoutId) {
        mRxManage.add(mModel.requestTuikuan(cashoutId, new RxSubscriber<TuikuanBean>(mContext) {
            @Override
            protected void _onError(String message) {

                mView.getTuikuanFail(message);
                mView.stopLoading();
            }

            @Override
            protected void _onNext(TuikuanBean tuikuanBean) {

                mView.getTuikuanSuccess(tuikuanBean);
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
