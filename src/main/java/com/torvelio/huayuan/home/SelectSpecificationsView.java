/*
 * Callbacks the presenter uses to return either the parsed specification bean or an error message
 * string.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

public interface SelectSpecificationsView extends BaseView {
    void getSelectSpecificationsSuccess(SelectSpecificationsBean bean);

    void getSelectSpecificationsFail(String msg);
}
