/*
 * Callbacks a view implements, on top of BaseView, to receive two results, the shop list and an
 * item's details, each as a success bean or a failure message.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.integralshop.bean.IntegralShopBean;
import com.torvelio.huayuan.integralshop.bean.IntegralShopDetailsBean;

public interface IntegralShopView extends BaseView {
    void getIntegralShopSuc(IntegralShopBean  integralShopBean);
    void getIntegralShopFail(String msg);

    void getIntegralShopDetailsSuc(IntegralShopDetailsBean integralShopDetailsBean);
    void getIntegralShopDetailsFail(String msg);
}
