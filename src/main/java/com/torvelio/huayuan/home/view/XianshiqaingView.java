/*
 * Receives XianshiqaingPresenter's result: a XianshiLiebiaoBean on success or the error message on
 * failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;

public interface XianshiqaingView extends BaseView {
    void getXianshiliebiaoSuccess(XianshiLiebiaoBean todaySpecialBean);

    void getXianshiliebiaoFail(String message);

}
