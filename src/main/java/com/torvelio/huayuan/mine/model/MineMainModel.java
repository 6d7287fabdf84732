/*
 * Loads the main mine-page data in one stateless call that forwards the request string to
 * getMineMain, composes RxHelper.handleResult, and subscribes the given RxSubscriber for a
 * MineMainBean.
 */
package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMainBean;

import rx.Subscription;

/**
 *
 * 我的主页
 */

public class MineMainModel implements BaseModel {

    public Subscription requestMineMain(String str, RxSubscriber<MineMainBean> rxSubscriber){
        return Api.getInstance().service.getMineMain(str)
                .compose(RxHelper.<MineMainBean>handleResult())
                .subscribe(rxSubscriber);
    }



}
