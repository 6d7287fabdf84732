package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MineMainBean;

import rx.i;

/**
 *
 * 我的主页
 */

public class MineMainModel implements BaseModel {

    /**
     * Loads the main "mine" page data. The caller builds the whole request string.
     */
    public i requestMineMain(String str, RxSubscriber<MineMainBean> rxSubscriber){
        return Api.getInstance().service.getMineMain(str)
                .a(RxHelper.<MineMainBean>handleResult())
                .b(rxSubscriber);
    }



}
