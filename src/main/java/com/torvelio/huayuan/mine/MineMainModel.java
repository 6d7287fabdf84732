/*
 * Fetches the main "mine" page data: requestMineMain sends pack_no to the Api service, passes the
 * result through RxHelper.handleResult and subscribes the given subscriber, returning the
 * Subscription.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMainBean;

import rx.Subscription;

public class MineMainModel implements BaseModel {
    public Subscription requestMineMain(String pack_no, RxSubscriber<MineMainBean> mSubscriber) {
        return Api.getInstance().service
                .getMineMain(pack_no)
                .compose(RxHelper.<MineMainBean>handleResult())
                .subscribe(mSubscriber);
    }
}
