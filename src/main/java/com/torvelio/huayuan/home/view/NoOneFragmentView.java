/*
 * Receives the TodaySpecialBean loaded by NoOneFragmentPresenter, or the error message when
 * loading fails.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public interface NoOneFragmentView extends BaseView{
    void getNooneFramentSuccess(TodaySpecialBean todaySpecialBean);

    void getNooneFramentFail(String message);

}
