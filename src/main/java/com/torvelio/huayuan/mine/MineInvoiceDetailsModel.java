/*
 * Fetches invoice details: requestInvoiceDetails sends pack_no to the Api service's
 * invoice-details call, passes the result through RxHelper.handleResult and subscribes the given
 * subscriber, returning the Subscription to the caller.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

import rx.Subscription;

public class MineInvoiceDetailsModel implements BaseModel {
    public Subscription requestInvoiceDetails(String pack_no, RxSubscriber<InvoiceDetailsBean> mSubscriber) {
        return Api.getInstance().service
                .getInvoiceDetails(pack_no)
                .compose(RxHelper.<InvoiceDetailsBean>handleResult())
                .subscribe(mSubscriber);
    }
}
