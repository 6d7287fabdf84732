/*
 * Fetches invoice details with one stateless call: the request string goes unchanged to
 * getInvoiceDetails, and the result passes through RxHelper.handleResult. The caller's
 * RxSubscriber receives the InvoiceDetailsBean through the returned Subscription.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

import rx.Subscription;

/**
 *
 * 发票详情
 */

public class MineInvoiceDetailsModel implements BaseModel {

    public Subscription requestInvoiceDetails(String str, RxSubscriber<InvoiceDetailsBean> rxSubscriber){
        return Api.getInstance().service.getInvoiceDetails(str)
                .compose(RxHelper.<InvoiceDetailsBean>handleResult())
                .subscribe(rxSubscriber);
    }


}
