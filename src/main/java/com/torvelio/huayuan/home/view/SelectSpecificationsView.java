/*
 * Receives SelectSpecificationsPresenter's result: a SelectSpecificationsBean on success or the
 * error message on failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

public interface SelectSpecificationsView extends BaseView {
    void getSelectSpecificationsSuccess(SelectSpecificationsBean selectSpecificationsBean);

    void getSelectSpecificationsFail(String message);

}
