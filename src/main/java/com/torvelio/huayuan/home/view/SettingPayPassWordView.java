/*
 * Two request outcomes, login-password and pay-password setting, both succeed with a
 * SettingPassWordBean from the mine package and fail with a message.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.SettingPassWordBean;

public interface SettingPayPassWordView extends BaseView{
    void getSettingLoginPassWordSuccess(SettingPassWordBean settingPassWordBean);

    void getSettingLoginPassWordFail(String message);

    void getSettingPayPassWordSuccess(SettingPassWordBean settingPassWordBean);

    void getSettingPayPassWordFail(String message);
}
