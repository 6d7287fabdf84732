/*
 * Declares one callback pair whose success takes MineRechargeBean from the order.bean package and
 * whose failure takes an error string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

public interface MineRechargeView extends BaseView {
    @SuppressWarnings("unused")
    void getRechargeSuccess(MineRechargeBean bean);
    @SuppressWarnings("unused")
    void getRechargeFail(String error);
}
