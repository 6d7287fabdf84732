/*
 * Receives SelectElectricPresenter's result: a SelectElectricBean on success or the error message
 * on failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

public interface SelectElectricView extends BaseView {
    void getSelectElectricSuccess(SelectElectricBean selectElectricBean);

    void getSelectElectricFail(String message);

}
