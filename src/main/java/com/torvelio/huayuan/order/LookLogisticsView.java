package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;

/**
 * Callbacks of the logistics screen: the courier and tracking number of one order.
 */
public interface LookLogisticsView extends BaseView {

    void getLookLogisticsSuccess(LookLogisticsBean lookLogisticsBean);

    /**
     * error is the failed request's message text. Loading is stopped right after this returns.
     */
    void getLookLogisticsFail(String error);
}
