/*
 * Callbacks that receive the XianshiLiebiaoBean list data or an error message from
 * XianshiqaingPresenter.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.XianshiLiebiaoBean;

public interface XianshiqaingView extends BaseView {
    void getXianshiliebiaoSuccess(XianshiLiebiaoBean bean);

    void getXianshiliebiaoFail(String msg);

}
