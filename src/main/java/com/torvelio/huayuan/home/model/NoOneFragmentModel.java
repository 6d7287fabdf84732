/*
 * Requests a special price list through getNooneFragtejia and delivers the RxHelper.handleResult
 * output to the subscriber as a TodaySpecialBean.
 */
package com.torvelio.huayuan.home.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

import rx.Subscription;

/**
 * Description:免一切model层
 */
public class NoOneFragmentModel implements BaseModel {
    /**
     * Shares TodaySpecialBean with TodaySpecialModel, so both lists parse into one bean type.
     */
    public Subscription requestJintejia(String data, RxSubscriber<TodaySpecialBean> subscriber) {
        return Api.getInstance()
                .service
                .getNooneFragtejia(data)
                .compose(RxHelper.handleResult())
                .subscribe(subscriber);
    }

}
