package com.torvelio.huayuan.mine.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

import rx.i;

/**
 *
 * 我的优惠券
 */

public class CouPonsMyModel implements BaseModel {

    /**
     * Loads the user's coupons. The request string is built by the caller and forwarded unchanged.
     */
    public i requestMyCouPons(String str, RxSubscriber<MyCouPonsBean> rxSubscriber){
        return Api.getInstance().service.getMyCouPons(str)
                .a(RxHelper.<MyCouPonsBean>handleResult())
                .b(rxSubscriber);
    }



}
