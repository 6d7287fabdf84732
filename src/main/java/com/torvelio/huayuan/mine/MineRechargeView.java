/*
 * Callbacks for the recharge presenter: the bean on success, the error message string on failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.MineRechargeBean;

public interface MineRechargeView extends BaseView{
    void getRechargeSuccess(MineRechargeBean mineRechargeBean);
    void getRechargeFail(String msg);
}
