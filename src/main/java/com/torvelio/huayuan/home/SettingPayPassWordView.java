/*
 * Result callbacks for the two password requests; each pair receives either the
 * SettingPassWordBean or an error message string.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

public interface SettingPayPassWordView extends BaseView {
    void getSettingPayPassWordSuccess(SettingPassWordBean bean);

    void getSettingPayPassWordFail(String msg);

    void getSettingLoginPassWordSuccess(SettingPassWordBean bean);

    void getSettingLoginPassWordFail(String msg);
}
