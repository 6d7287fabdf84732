/*
 * Callbacks that report the balance request as a bean on success or an error message on failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;

public interface MineBalanceView extends BaseView {

    void getMineBalanceSuccess(MineBalanceBean mineBalanceBean);

    void getMineBalanceFail(String msg);
}
