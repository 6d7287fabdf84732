/*
 * Connects MyExchangeAllFragment to MyExchangeModel. Each request method passes the packet to the
 * model with a subscriber that routes either the error message or the parsed bean to the matching
 * MyExchangeView callback. It then registers the subscription in mRxManage.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;

public class MyExchangePresenter extends BasePresenter<MyExchangeView, MyExchangeModel> {
    public MyExchangePresenter(MyExchangeView view) {
        setVM(view, new MyExchangeModel());
    }

    public void getMyExchangeData(String params) {
        mRxManage.add(mModel.requestMyExchange(params, new RxSubscriber<MyExchangeAllBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onError(String msg) {
                // Only the message text reaches the view. The fragment then rolls back page if
                // needed and closes its spinners.
                mView.getMyExchangeFail(msg);
            }

            @Override
            protected void _onNext(MyExchangeAllBean myExchangeAllBean) {
                mView.getMyExchangeSuc(myExchangeAllBean);
            }
        }));
    }

    public void getSureInteOrderData(String params) {
        mRxManage.add(mModel.requestSureInteOrder(params, new RxSubscriber<MyExchangeAllBean>(mContext) {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            protected void _onError(String msg) {
                // A failed confirmation only shows a toast in the fragment, and the list is not
                // reloaded.
                mView.getSureInteOrderFail(msg);
            }

            @Override
            protected void _onNext(MyExchangeAllBean myExchangeAllBean) {
                mView.getSureInteOrderSuc(myExchangeAllBean);
            }
        }));
    }
}
