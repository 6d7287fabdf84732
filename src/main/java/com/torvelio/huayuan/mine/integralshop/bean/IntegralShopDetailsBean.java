/*
 * Detail-page data for one points-shop item: banner entries as AdBean plus a single
 * IntegralShopListBean carrying the item's fields.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.torvelio.huayuan.home.bean.AdBean;

import java.util.List;

//积分商城具体详情界面   兑换的详情  BEAN
public class IntegralShopDetailsBean extends ErrorMessag{


    private List<AdBean> ad;  //用来轮播的
    /**
     * A single object, not a list, despite the field and type names.
     */
    private IntegralShopListBean list;

    public List<AdBean> getAd() {
        return ad;
    }

    public IntegralShopListBean getList() {
        return list;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public void setList(IntegralShopListBean list) {
        this.list = list;
    }


}
