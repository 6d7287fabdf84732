/*
 * Issues the four order requests used by the order screen, and each takes the prepared packet
 * string and the caller's subscriber. Each method gets an observable from the shared Api service,
 * passes it through RxHelper.handleResult typed to the expected bean, and subscribes the given
 * subscriber. It returns the Subscription so the caller can hold it.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.order.bean.MaintainOrderBean;
import com.torvelio.huayuan.order.bean.RecovertyOrderDetailsBean;
import com.torvelio.huayuan.order.bean.RecoveryOrderBean;

import rx.Subscription;

public class RecoveryOrderModel implements BaseModel {

    public Subscription requestQxRecoveryOrder(String data, RxSubscriber<RecoveryOrderBean> rxSubscriber) {
        return Api.getInstance().service.getQxRecoveryOrder(data)
                .compose(RxHelper.<RecoveryOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestRecovertyOrderDetails(String data, RxSubscriber<RecovertyOrderDetailsBean> rxSubscriber) {
        return Api.getInstance().service.getRecovertyOrderDetails(data)
                .compose(RxHelper.<RecovertyOrderDetailsBean>handleResult())
                .subscribe(rxSubscriber);
    }

    public Subscription requestRecoveryOrder(String data, RxSubscriber<RecoveryOrderBean> rxSubscriber) {
        return Api.getInstance().service.getRecoveryOrder(data)
                .compose(RxHelper.<RecoveryOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }

    /**
     * The select request result is typed as MaintainOrderBean, while the list and cancel requests
     * share RecoveryOrderBean.
     */
    public Subscription requestSelectOrder(String data, RxSubscriber<MaintainOrderBean> rxSubscriber) {
        return Api.getInstance().service.getSelectOrder(data)
                .compose(RxHelper.<MaintainOrderBean>handleResult())
                .subscribe(rxSubscriber);
    }
}
