/*
 * Callbacks a presenter uses to hand back the points-shop list and item-detail results, each as a
 * success bean or a failure message.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopDetailsBean;

public interface IntegralShopView extends BaseView {

    void getIntegralShopSuc(IntegralShopBean bean);

    void getIntegralShopFail(String msg);


    void getIntegralShopDetailsSuc(IntegralShopDetailsBean bean);

    void getIntegralShopDetailsFail(String msg);

}
