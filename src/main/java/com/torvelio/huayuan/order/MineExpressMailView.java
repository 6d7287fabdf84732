/*
 * Declares the logistics screen's callbacks: a success and fail pair each for the company list,
 * the pick-up submission and the tracking lookup. Every success method carries a
 * LookLogisticsBean.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;

public interface MineExpressMailView extends BaseView {

    void getLogisticsCompanySuccess(LookLogisticsBean lookLogisticsBean);
    void getLogisticsCompanyFail(String msg);

    void submitPickUpSuccess(LookLogisticsBean lookLogisticsBean);
    void submitPickUpFail(String msg);

    void getLookLogisticsSuccess(LookLogisticsBean lookLogisticsBean);
    void getLookLogisticsFail(String msg);


}
