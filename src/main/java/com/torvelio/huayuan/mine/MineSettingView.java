/*
 * Callbacks for the settings presenter; both success methods receive MineSettingBean, so the
 * method called, not the type, tells which request finished.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public interface MineSettingView extends BaseView{
    void getMineSettingSuccess(MineSettingBean mineSettingBean);
    void getMineSettingFail(String msg);

    void getBbGxSuccess(MineSettingBean mineSettingBean);
    void getBbGxFail(String msg);
}
