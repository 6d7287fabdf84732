/*
 * Wraps the two invoice requests of the shared Api service. Each method sends the request data
 * string, passes the reply through RxHelper.handleResult() and subscribes the caller's
 * RxSubscriber. Each returns the Subscription, so the caller can cancel the request while it is
 * still running.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.SetInvoiceInformationBean;

import rx.Subscription;

/**
 * Invoice network calls; both reply with a SetInvoiceInformationBean.
 */
public class SetInvoiceInformationModel implements BaseModel {

    /**
     * 保存发票信息
     */
    public Subscription requestSetInvoiceInformation(String requestData, RxSubscriber<SetInvoiceInformationBean> rxSubscriber) {
        return Api.getInstance().service.getSetInvoiceInformation(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 可开的发票类型
     */
    public Subscription requestReceipt(String requestData, RxSubscriber<SetInvoiceInformationBean> rxSubscriber) {
        return Api.getInstance().service.getReceipt(requestData)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }
}
