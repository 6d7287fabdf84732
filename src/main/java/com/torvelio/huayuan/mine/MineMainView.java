/*
 * Callbacks for the main page load: the bean on success, the message on failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineMainBean;

public interface MineMainView extends BaseView {
    void getMineSuccess(MineMainBean mineMainBean);

    void getMineFail(String message);
}
