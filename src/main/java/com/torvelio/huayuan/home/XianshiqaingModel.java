/*
 * Requests list data of type XianshiLiebiaoBean from the Api service using the given request
 * string and runs it through RxHelper.handleResult(). It subscribes the caller's RxSubscriber and
 * returns the Subscription.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;

import rx.Subscription;

public class XianshiqaingModel implements BaseModel {
    public Subscription requestXianliebiao(String userinfoDetails, RxSubscriber<XianshiLiebiaoBean> mRxSubscriber) {
        return Api.getInstance().service.getXianLiebiao(userinfoDetails)
                .compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
