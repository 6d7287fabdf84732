/*
 * Extends ErrorMessag with a single HotSalesAdBean ad and a list of RmlistBean entries in
 * item_list, both null until set.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class HotSalesBean extends ErrorMessag{

    private HotSalesAdBean ad;
    private List<RmlistBean> item_list;

    public HotSalesAdBean getAd() {
        return ad;
    }

    public void setAd(HotSalesAdBean ad) {
        this.ad = ad;
    }

    public List<RmlistBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<RmlistBean> item_list) {
        this.item_list = item_list;
    }

}
