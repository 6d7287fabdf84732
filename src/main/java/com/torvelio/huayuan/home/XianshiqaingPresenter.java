/*
 * Fetches XianshiLiebiaoBean data through XianshiqaingModel and hands it to the success callback
 * of XianshiqaingView, or hands the error message to its fail callback.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;

public class XianshiqaingPresenter extends BasePresenter<XianshiqaingView, XianshiqaingModel> {
    public XianshiqaingPresenter(XianshiqaingView xianshiqaingView) {
        setVM(xianshiqaingView, new XianshiqaingModel());
    }

    /**
     * The names are spelled differently: callers use getXianshiqingData, while views implement
     * getXianshiliebiaoSuccess and getXianshiliebiaoFail.
     */
    public void getXianshiqingData(String pack_no) {
        mModel.requestXianliebiao(pack_no, new RxSubscriber<XianshiLiebiaoBean>(mContext) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onNext(XianshiLiebiaoBean xianshiliebiaoBean) {
                mView.getXianshiliebiaoSuccess(xianshiliebiaoBean);
            }

            @Override
            protected void _onError(String message) {
                mView.getXianshiliebiaoFail(message);
            }

        });
    }
}
