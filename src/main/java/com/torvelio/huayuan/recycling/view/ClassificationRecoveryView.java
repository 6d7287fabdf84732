/*
 * Callbacks through which ClassificationRecoveryPresenter hands a category's specification data or
 * an error message to the screen.
 */
package com.torvelio.huayuan.recycling.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectSpecificationsBean;

/**
 * 类目回收页面视图
 */
public interface ClassificationRecoveryView extends BaseView {
    void getReccoveryModelSuc(SelectSpecificationsBean response);

    void getReccoveryModelFail(String error);
}
