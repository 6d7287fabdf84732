/*
 * Three success and failure callback pairs, one pair for each coupon request of
 * HomePageCouponsPresenter. Each failure method receives only a message string.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.GetCouponsBean;

public interface HomePageCouponsView extends BaseView {
   void getHomePageCouponsSuccess(GetCouponsBean getCouponsBean);
   void getHomePageCouponsFail(String message);

   void getPickUpCouponsSuccess(GetCouponsBean getCouponsBean);
   void getPickUpCouponsFail(String message);

   void getKyCouponsSuccess(GetCouponsBean getCouponsBean);
   void getKyCouponsFail(String message);
}
