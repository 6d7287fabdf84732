/*
 * Fetches the electric appliance data for one goods category from the shared Api service and
 * delivers it to the caller's subscriber.
 */
package com.torvelio.huayuan.recycling.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

import rx.Subscription;

/**
 * 高价回收页面Model
 */
public class HighPriceRecoveryModel implements BaseModel {

    /**
     * 获取商品分类对应的电器数据
     */
    public Subscription getSelectElectricData(String goods_category_id, RxSubscriber<SelectElectricBean> subscriber) {
        // The response goes through handleResult before the subscriber sees it; the returned
        // Subscription lets the caller cancel it.
        return Api.getInstance().service.getSelectElectric(goods_category_id).compose(RxHelper.handleResult()).subscribe(subscriber);
    }
}
