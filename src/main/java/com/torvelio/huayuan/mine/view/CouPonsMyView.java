/*
 * Declares a single callback pair that delivers MyCouPonsBean on success or an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

public interface CouPonsMyView extends BaseView {

    @SuppressWarnings("unused")
    void getMyCouPonsSuccess(MyCouPonsBean bean);

    @SuppressWarnings("unused")
    void getMyCouPonsFail(String error);
}
