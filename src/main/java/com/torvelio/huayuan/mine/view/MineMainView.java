/*
 * Declares one callback pair that delivers MineMainBean on success or an error string on failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineMainBean;

public interface MineMainView extends BaseView {
    @SuppressWarnings("unused")
    void getMineSuccess(MineMainBean bean);
    @SuppressWarnings("unused")
    void getMineFail(String error);
}
