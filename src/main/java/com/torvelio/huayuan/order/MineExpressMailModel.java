/*
 * Starts the two logistics requests: tracking a shipment and listing logistics companies. Both
 * take the same path, a service call, then RxHelper.handleResult, then an immediate subscribe.
 * Both deliver a LookLogisticsBean to the caller's subscriber.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;

import rx.Subscription;

public class MineExpressMailModel implements BaseModel {

    /**
     * 查看物流接口
     * @param order_id
     * @return
     */
    public Subscription requestLookLogistics(String order_id, RxSubscriber<LookLogisticsBean> rxSubscriber) {
        return Api.getInstance().service.getLookLogistics(order_id)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * 物流公司接口
     * @param state  type
     * @return
     */
    public Subscription requestLogisticsCompany(String state, RxSubscriber<LookLogisticsBean> rxSubscriber) {
        // MineExpressMailPresenter passes its type string in here as state, and the string is
        // forwarded to the service unchanged.
        return Api.getInstance().service.getLogisticsCompany(state)
                .compose(RxHelper.handleResult())
                .subscribe(rxSubscriber);
    }

}
