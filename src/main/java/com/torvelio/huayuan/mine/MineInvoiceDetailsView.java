/*
 * Callbacks that receive the invoice-details result: the bean on success or the error message on
 * failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

public interface MineInvoiceDetailsView extends BaseView {
    void getMineInvoiceDetailsSuc(InvoiceDetailsBean invoiceDetailsBean);

    void getMineInvoiceDetailsFail(String message);
}
