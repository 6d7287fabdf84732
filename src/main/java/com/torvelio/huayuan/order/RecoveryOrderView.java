/*
 * Callbacks the presenter uses to hand back each request outcome, with one success and one failure
 * method for each of the cancel, details, list and select requests. Success methods receive the
 * parsed bean, and failure methods receive a message string.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

public interface RecoveryOrderView extends BaseView {
    void getQxRecoveryOrderSuccess(RecoveryOrderBean bean);

    void getQxRecoveryOrderFail(String msg);

    void getRecovertyOrderDetailsSuccess(RecovertyOrderDetailsBean bean);

    void getRecovertyOrderDetailsFail(String msg);

    void getRecoveryOrderSuccess(RecoveryOrderBean bean);

    void getRecoveryOrderFail(String msg);

    void getSelectOrderSuccess(MaintainOrderBean bean);

    void getSlectOrderFail(String msg);

}
