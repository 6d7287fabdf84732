/*
 * Links MyExchangeView to MyExchangeModel. setVM stores both, and getMyExchangeData turns the
 * model's asynchronous result into view callbacks.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BasePresenter;
import com.torvelio.huayuan.integralshop.bean.MyExchangeAllBean;

public class MyExchangePresenter extends BasePresenter<MyExchangeView, MyExchangeModel>{
    public MyExchangePresenter(MyExchangeView view) {
        setVM(view, new MyExchangeModel());
    }

    public void getMyExchangeData(String pack_no){
            // mContext is handed to RxSubscriber so it has a context while handling the call.
            mModel.requestMyExchange(pack_no, new RxSubscriber<MyExchangeAllBean>(mContext) {
                @Override
                public void onStart() {
                    // super.onStart runs first so RxSubscriber's own start handling happens before
                    // the dialog opens.
                    super.onStart();
                    mView.showLoading("正在加载,请稍后...");
                }

                @Override
                protected void _onNext(MyExchangeAllBean myExchangeAllBean) {
                    // On both success and error the result callback runs before stopLoading, so
                    // the view handles the data or message while the dialog is still shown, and
                    // the dialog closes either way.
                    mView.getMyExchangeSuc(myExchangeAllBean);
                    mView.stopLoading();
                }

                @Override
                protected void _onError(String message) {
                    mView.getMyExchangeFail(message);
                    mView.stopLoading();
                }
            });

    }
}
