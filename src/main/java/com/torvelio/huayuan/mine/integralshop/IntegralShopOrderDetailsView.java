/*
 * Two callbacks the presenter calls for one order fetch: success with the parsed bean, failure
 * with a message string; each is followed by stopLoading.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralShopOrderDetailsBean;

/**
 * Callbacks for one points-exchange order's details.
 */
public interface IntegralShopOrderDetailsView extends BaseView {
    void getIntegralShopOrderDetailsSuccess(IntegralShopOrderDetailsBean bean);

    void getIntegralShopOrderDetailsFail(String msg);
}
