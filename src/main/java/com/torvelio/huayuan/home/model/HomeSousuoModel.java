/*
 * Wraps three search requests. Each sends the caller's request string to its own service method
 * and applies RxHelper.handleResult. The top search yields a SousuoJgBean from the classification
 * package, while the other two yield SousuoBean, so subscribers are not interchangeable between
 * them.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.SousuoJgBean;
import com.torvelio.huayuan.home.bean.SousuoBean;

import rx.Subscription;

public class HomeSousuoModel implements BaseModel{

    /**
     * 首页搜索
     */
    public Subscription requestTopSousuo(String data, RxSubscriber<SousuoJgBean> subscriber) {
        // Unlike the other two searches, results here arrive as SousuoJgBean.
        return Api.getInstance()
                .service
                .getTopSousuo(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }
    /**
     * Calls getSousuo and returns the same SousuoBean type as the select search below.
     */
    public Subscription requestHomeSousuo(String data, RxSubscriber<SousuoBean> subscriber) {
        return Api.getInstance()
                .service
                .getSousuo(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

    /**
     * 精选搜索
     */
    public Subscription requestSelectSousuo(String data, RxSubscriber<SousuoBean> subscriber) {
        // Same pipeline as requestHomeSousuo, routed to getSelectSousuo.
        return Api.getInstance()
                .service
                .getSelectSousuo(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }


}
