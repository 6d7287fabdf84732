/*
 * Declares two callback pairs, both delivering MineSettingBean on success and an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineSettingBean;

public interface MineSettingView extends BaseView {
    @SuppressWarnings("unused")
    void getMineSettingSuccess(MineSettingBean bean);
    @SuppressWarnings("unused")
    void getMineSettingFail(String error);
    /**
     * The BbGx pair shares MineSettingBean with the settings pair above.
     */
    @SuppressWarnings("unused")
    void getBbGxSuccess(MineSettingBean bean);
    @SuppressWarnings("unused")
    void getBbGxFail(String error);
}
