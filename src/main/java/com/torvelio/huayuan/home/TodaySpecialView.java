/*
 * Callbacks that receive either the TodaySpecialBean or the error message from the presenter.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public interface TodaySpecialView extends BaseView {
    void getTodaySpecialSuccess(TodaySpecialBean bean);

    void getTodaySpecialFail(String msg);
}
