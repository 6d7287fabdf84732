package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.SetInvoiceInformationBean;

/**
 * Callbacks of the invoice screen: saving the invoice (30028) and the invoice kinds on offer
 * (30027).
 */
public interface SetInvoiceInformationView extends BaseView {

    /**
     * By the time these run, the presenter has already closed the loading dialog.
     */
    void getSetInvoiceInformationSuc(SetInvoiceInformationBean bean);
    void getSetInvoiceInformationFail(String msg);

    /**
     * No loading dialog is shown for this request.
     */
    void getReceiptSuccess(SetInvoiceInformationBean bean);
    void getReceiptFail(String msg);
}
