/*
 * Performs the single exchange-list call for the presenter, passing the request packet to the
 * shared Api service.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.integralshop.bean.MyExchangeAllBean;

import rx.Subscription;

public class MyExchangeModel implements BaseModel {
    /**
     * handleResult turns the raw response into a MyExchangeAllBean for the subscriber. The
     * returned Subscription can cancel the request.
     */
    public Subscription requestMyExchange(String requestPacket, RxSubscriber<MyExchangeAllBean> subscriber){
        return Api.getInstance().service.getMyExchange(requestPacket)
                .compose(RxHelper.<MyExchangeAllBean>handleResult())
                .subscribe(subscriber);
    }
}
