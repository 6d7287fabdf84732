/*
 * Declares one callback pair that delivers InvoiceDetailsBean on success or an error string on
 * failure, and its success method uses the short Suc suffix.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;

public interface MineInvoiceDetailsView extends BaseView {
    @SuppressWarnings("unused")
    void getMineInvoiceDetailsSuc(InvoiceDetailsBean bean);
    @SuppressWarnings("unused")
    void getMineInvoiceDetailsFail(String error);
}
