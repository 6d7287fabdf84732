package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

import rx.i;

/**
 *
 * 发票详情
 */

public class MineInvoiceDetailsModel implements BaseModel {

    /**
     * Loads invoice details. str is forwarded unchanged, and the result goes through
     * RxHelper.handleResult.
     */
    public i requestInvoiceDetails(String str, RxSubscriber<InvoiceDetailsBean> rxSubscriber){
        return Api.getInstance().service.getInvoiceDetails(str)
                .a(RxHelper.<InvoiceDetailsBean>handleResult())
                .b(rxSubscriber);
    }


}
