/*
 * Callbacks the presenter uses to deliver after-sale details and undo results: a parsed bean on
 * success, or an error message, alongside BaseView's loading methods.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.AfterSaleOrderDetailsBean;

public interface AfterSaleOrderDetailsView extends BaseView {
    void getAfterSaleOrderDetailsSuccess(AfterSaleOrderDetailsBean afterSaleOrderDetailsBean);

    void getAfterSaleOrderDetailsFail(String error);

    void getUndoApplySuccess(AfterSaleOrderDetailsBean afterSaleOrderDetailsBean);

    void getUndoApplyFail(String error);
}
