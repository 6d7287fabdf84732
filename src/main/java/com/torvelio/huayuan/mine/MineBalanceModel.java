/*
 * Requests balance data through the shared Api service, passing the response through
 * RxHelper.handleResult into the supplied RxSubscriber and returning the Subscription so the
 * caller can cancel it.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;

import rx.Subscription;

public class MineBalanceModel implements BaseModel {

    public Subscription requestMineBalance(String requestData, RxSubscriber<MineBalanceBean> mRxSubscriber) {
        return Api.getInstance().service.getMineBalance(requestData).compose(RxHelper.handleResult()).subscribe(mRxSubscriber);
    }
}
