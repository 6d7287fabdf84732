/*
 * Wraps three requests on the shared Api service, each with its own result bean type. Every method
 * passes the caller's string unchanged, composes the Observable with RxHelper.handleResult(),
 * subscribes the caller's RxSubscriber and returns the Subscription. Results reach the caller only
 * through that subscriber.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;

import rx.Subscription;

public class TuikuanModel implements BaseModel {
    //退款
    public Subscription requestTuikuan(String requestData, RxSubscriber<TuikuanBean> mRxSubscriber) {
        return Api.getInstance().service.getTuikuan(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
    //退款金额
    public Subscription requestTuikuanMoney(String requestData, RxSubscriber<TuiKuanMoneyBean> mRxSubscriber) {
        // Returning the Subscription lets the caller cancel the request; unsubscribing stops
        // delivery to the subscriber.
        return Api.getInstance().service.getTuikuanMoney(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
   //提交退款
    public Subscription requestTijioaTuikuan(String requestData, RxSubscriber<TijiaoTuikuanBean> mRxSubscriber) {
        return Api.getInstance().service.getTijiaoiTuikuan(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }
}
