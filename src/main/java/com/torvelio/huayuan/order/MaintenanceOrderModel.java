/*
 * Starts the network requests behind the maintenance order screens. Each method takes the
 * request's one argument, gets the matching call from the shared Api service, passes it through
 * RxHelper.handleResult, and subscribes the caller's RxSubscriber at once, so the request begins
 * before the method returns. Results and errors reach only that subscriber. The returned
 * Subscription is what the caller keeps to cancel the request later.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyOrderPayBean;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.MaintainOrderDetailsBean;
import com.torvelio.huayuan.order.bean.OrderPayPassWordBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

import rx.Subscription;

public class MaintenanceOrderModel implements BaseModel {

    /**
     * 维修订单列表
     * @param state
     * @return
     */
    public Subscription requestMaintenanceOrder(String state, RxSubscriber<MaintainOrderBean> rxSubscriber) {
        // The state string goes to the service unchanged; this model neither checks nor maps it.
        return Api.getInstance().service.getMaintenanceOrder(state)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 维修订单详情
     * @param id
     * @return
     */
    public Subscription requestMaintainOrderDetails(String id, RxSubscriber<MaintainOrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service.getMaintainOrderDetails(id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 取消订单列表
     * @param id 维修id
     * @return
     */
    public Subscription requestQxMaintainOrder(String id, RxSubscriber<RecoveryOrderBean> rxSubscriber) {
        // The result is a RecoveryOrderBean, the same type that the view's getQxRecoveryOrder
        // callbacks take.
        return Api.getInstance().service.getQxRecoveryOrder(id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 查询订单
     * @param search 查询
     * @return
     */
    public Subscription requestSelectOrder(String search, RxSubscriber<MaintainOrderBean> rxSubscriber) {
        // Search results arrive as MaintainOrderBean, the same type as the state-filtered list.
        return Api.getInstance().service.getSelectOrder(search)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 判断是否设置支付密码
     * @param user_id
     * @return
     */
    public Subscription requestOrderPayPassword(String user_id, RxSubscriber<OrderPayPassWordBean> rxSubscriber) {
        return Api.getInstance().service.getOrderPayPassword(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 提交支付信息
     * @param user_id
     * @return
     */
    public Subscription requestMyOrderPay(String user_id, RxSubscriber<MyOrderPayBean> rxSubscriber) {
        // Only user_id is sent with this call.
        return Api.getInstance().service.getMyOrderPay(user_id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }


}
