/*
 * Callbacks for the three requests of HomePagePresenter, with one success and one failure method
 * each: home page data, order details, and BbGx results, which arrive as a MineSettingBean. The
 * failure methods get only the message.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public interface HomePageView extends BaseView {
   void getHomePageSuccess(HomePageBean homePageBean);
   void getHomePageFail(String message);

   void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean);
   void getOrderDetailsFail(String message);

   void getBbGxSuccess(MineSettingBean mineSettingBean);
   void getBbGxFail(String message);
}
