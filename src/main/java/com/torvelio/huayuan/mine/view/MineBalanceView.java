/*
 * Declares one callback pair that delivers MineBalanceBean on success or an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineBalanceBean;

public interface MineBalanceView extends BaseView {
    @SuppressWarnings("unused")
    void getMineBalanceSuccess(MineBalanceBean bean);
    @SuppressWarnings("unused")
    void getMineBalanceFail(String error);
}
