/*
 * Loads the balance with one stateless call: the request string is forwarded as is to
 * getMineBalance and composed with RxHelper.handleResult. The caller's RxSubscriber then
 * subscribes, and its Subscription is returned so delivery can be cancelled.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;

import rx.Subscription;

/**
 *
 * 我的余额
 */

public class MineBalanceModel implements BaseModel {

    public Subscription requestMineBalance(String str, RxSubscriber<MineBalanceBean> rxSubscriber){
        return Api.getInstance().service.getMineBalance(str)
                .compose(RxHelper.<MineBalanceBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
