/*
 * Three request outcomes share the GetCouponsBean type: home-page coupons, Ky coupons and pick-up
 * coupons. Each has a success callback and a message-only failure callback.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.GetCouponsBean;

public interface HomePageCouponsView extends BaseView {
    void getHomePageCouponsSuccess(GetCouponsBean getCouponsBean);

    void getHomePageCouponsFail(String message);

    void getKyCouponsSuccess(GetCouponsBean getCouponsBean);

    void getKyCouponsFail(String message);

    void getPickUpCouponsSuccess(GetCouponsBean getCouponsBean);

    void getPickUpCouponsFail(String message);
}
