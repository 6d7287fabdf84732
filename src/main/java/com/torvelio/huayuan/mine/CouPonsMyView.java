/*
 * Callbacks that report the coupon request as a bean on success or a message on failure.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;

public interface CouPonsMyView extends BaseView {
    void getMyCouPonsSuccess(MyCouPonsBean myCouPonsBean);

    void getMyCouPonsFail(String msg);

}
