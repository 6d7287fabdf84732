/*
 * Callbacks for NoOneFragmentPresenter's single request: a TodaySpecialBean on success and a
 * message string on failure.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;

public interface NoOneFragmentView extends BaseView {

    void getNooneFramentSuccess(TodaySpecialBean todaySpecialBean);
    void getNooneFramentFail(String str);


}
