/*
 * Success and failure callbacks through which a ShangpinBean request delivers its result or its
 * error text.
 */
package com.torvelio.huayuan.classification.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.ShangpinBean;

public interface ShangpinView extends BaseView {

    void getShangpinBeanSuccess(ShangpinBean bean);

    void getShangpinBeanFail(String error);
}
