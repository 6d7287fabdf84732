/*
 * Declares the callbacks a screen implements to receive results of three request kinds. Each kind
 * has a failure callback taking a message string and a success callback taking a RecyclingNewBean.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.RecyclingNewBean;

public interface HomeRecyclingNewView extends BaseView {

    void getRecyclingNewBeanFail( String result);

    void getHomeMobileSuccess(RecyclingNewBean homeMobileBean);

    void getHomeMobileBeanFail( String result);

    void getHomeRecyclingNewSuccess(RecyclingNewBean result);

    void getRecyclingNewPriceFail( String result);

    void getRecyclingNewPriceSuccess(RecyclingNewBean result);
}
