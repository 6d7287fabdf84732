/*
 * Groups three refund calls, each with its own result type: loading refund data as TuikuanBean,
 * submitting as TijiaoTuikuanBean, and fetching the amount as TuiKuanMoneyBean. Every method
 * forwards the request string unchanged to its service method, composes RxHelper.handleResult,
 * subscribes the given RxSubscriber, and returns the Subscription.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.TijiaoTuikuanBean;
import com.torvelio.huayuan.mine.bean.TuiKuanMoneyBean;
import com.torvelio.huayuan.mine.bean.TuikuanBean;

import rx.Subscription;

/**
 *
 * 退款
 */

public class TuikuanModel implements BaseModel {

    public Subscription requestTuikuan(String str, RxSubscriber<TuikuanBean> rxSubscriber){
        return Api.getInstance().service.getTuikuan(str)
                .compose(RxHelper.<TuikuanBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //退款提交
    public Subscription requestTijioaTuikuan(String str, RxSubscriber<TijiaoTuikuanBean> rxSubscriber){
        return Api.getInstance().service.getTijiaoiTuikuan(str)
                .compose(RxHelper.<TijiaoTuikuanBean>handleResult())
                .subscribe(rxSubscriber);
    }

    //退款金额
    public Subscription requestTuikuanMoney(String str, RxSubscriber<TuiKuanMoneyBean> rxSubscriber){
        // The amount comes from a separate request, and nothing in this class runs it before the
        // submit call.
        return Api.getInstance().service.getTuikuanMoney(str)
                .compose(RxHelper.<TuiKuanMoneyBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
