/*
 * Result callbacks for three separate requests: home page data as a HomePageBean, BbGx data
 * carried in a MineSettingBean, and order details as an OrderDetailsBean. Each failure passes only
 * a message.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.OrderDetailsBean;
import com.torvelio.huayuan.home.bean.HomePageBean;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public interface HomePageView extends BaseView{
    void getHomePageSuccess(HomePageBean homePageBean);

    void getHomePageFail(String message);

    void getBbGxSuccess(MineSettingBean homePageBean);

    void getBbGxFail(String message);

    void getOrderDetailsSuccess(OrderDetailsBean orderDetailsBean);

    void getOrderDetailsFail(String message);
}
