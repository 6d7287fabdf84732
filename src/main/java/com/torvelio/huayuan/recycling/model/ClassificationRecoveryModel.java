/*
 * Fetches the specification data for one goods category from the shared Api service and delivers
 * it to the caller's subscriber.
 */
package com.torvelio.huayuan.recycling.model;

import com.torvelio.base.baserx.RxHelper;
import com.torvelio.base.baserx.RxSubscriber;
import com.torvelio.base.bases.BaseModel;
import com.torvelio.huayuan.api.Api;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

import rx.Subscription;

/**
 * 类目回收页面Model
 */
public class ClassificationRecoveryModel implements BaseModel {
    /**
     * 获取商品分类对应的规格数据
     */
    public Subscription getHomeApplianceModel(String goods_category_id, RxSubscriber<SelectSpecificationsBean> subscriber) {
        // The response passes through the shared handleResult transformer before reaching the
        // subscriber; the returned Subscription lets the caller cancel the request.
        return Api.getInstance().service.getSelectSpecifications(goods_category_id).compose(RxHelper.handleResult()).subscribe(subscriber);
    }
}
