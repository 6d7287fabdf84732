/*
 * Declares the callbacks MaintenanceOrderPresenter makes on its screen, one success and one fail
 * method per request. Success methods receive the parsed bean, and fail methods receive the
 * message string from the subscriber's error path. Showing and hiding the loading indicator comes
 * through BaseView and is driven by the presenter, not by these methods.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

public interface MaintenanceOrderView extends BaseView {

    void getMaintenanceOrderSuccess(MaintainOrderBean maintenanceOrderBean);
    void getMaintenanceOrderFail(String msg);

    void getMaintainOrderDetailsSuccess(MaintainOrderDetailsBean maintenanceOrderDetailsBean);
    void getMaintainOrderDetailsFail(String msg);

    void getSelectOrderSuccess(MaintainOrderBean maintainOrderBean);
    /**
     * Spelled getSlectOrderFail; implementers must use this exact name, as the presenter calls it.
     */
    void getSlectOrderFail(String msg);

    void getQxRecoveryOrderSuccess(RecoveryOrderBean recoveryOrderBean);
    void getQxRecoveryOrderFail(String msg);

    void getOrderPayPasswordSuccess(OrderPayPassWordBean bean);
    void getOrderPayPasswordFail(String msg);

    void getMyOrderPaySuccess(MyOrderPayBean myOrderPayBean);
    void getMyOrderPayFail(String msg);

}
