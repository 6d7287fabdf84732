/*
 * Fetches ShangpinBean data for a given string through the shared Api service. It passes the
 * stream through RxHelper.handleResult(), subscribes the caller's subscriber at once and returns
 * the Subscription so the caller can cancel it.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.classification.bean.ShangpinBean;

import rx.Subscription;

public class ShangpinModel implements BaseModel {
        public Subscription requestShanpin(String shops, RxSubscriber<ShangpinBean> mRxSubscriber) {
        return Api.getInstance().service.getShangpin(shops)
                .compose(RxHelper.handleResult())
                .subscribe(mRxSubscriber);
    }

}
