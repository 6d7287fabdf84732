/*
 * Three requests report here, and all succeed with a RecyclingNewBean: the recycling data, its
 * price and the mobile data. Each has its own message-only failure callback.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;

public interface HomeRecyclingNewView extends BaseView{
    void getHomeRecyclingNewSuccess(RecyclingNewBean recyclingNewBean);

    void getRecyclingNewPriceSuccess(RecyclingNewBean recyclingNewBean);

    void getRecyclingNewPriceFail(String message);

    void getRecyclingNewBeanFail(String message);

    void getHomeMobileSuccess(RecyclingNewBean recyclingNewBean);

    void getHomeMobileBeanFail(String message);
}
