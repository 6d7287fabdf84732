/*
 * Carries a coupon response on top of ErrorMessag: two typed lists, couponlist and yhq_infos, plus
 * two String flags, flag and has_yhq. Fields are only stored and returned; nothing here checks or
 * derives them.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class GetCouponsBean extends ErrorMessag{

    /**
     * Both lists stay null until set, so callers must null-check before iterating.
     */
    private List<CouponlistBean> couponlist;
    private String flag;
    private String has_yhq;
    private List<YhqInfosBean> yhq_infos;

    public List<CouponlistBean> getCouponlist() {
        return couponlist;
    }

    public String getFlag() {
        return flag;
    }

    public String getHas_yhq() {
        return has_yhq;
    }

    public List<YhqInfosBean> getYhq_infos() {
        return yhq_infos;
    }

    public void setCouponlist(List<CouponlistBean> couponlist) {
        this.couponlist = couponlist;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setHas_yhq(String has_yhq) {
        this.has_yhq = has_yhq;
    }

    public void setYhq_infos(List<YhqInfosBean> yhq_infos) {
        this.yhq_infos = yhq_infos;
    }
}
