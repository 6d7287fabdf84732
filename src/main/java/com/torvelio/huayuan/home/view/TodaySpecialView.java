/*
 * Receives TodaySpecialPresenter's result: a TodaySpecialBean on success or the error message on
 * failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public interface TodaySpecialView extends BaseView{
    void getTodaySpecialSuccess(TodaySpecialBean todaySpecialBean);

    void getTodaySpecialFail(String message);
}
