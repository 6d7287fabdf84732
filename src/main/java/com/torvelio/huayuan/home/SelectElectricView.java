/*
 * Callbacks for SelectElectricPresenter's request: a SelectElectricBean on success and a message
 * string on failure.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

public interface SelectElectricView extends BaseView {

    void getSelectElectricSuccess(SelectElectricBean sucessBean);

    void getSelectElectricFail(String strr);

}
