/*
 * Callbacks through which HighPriceReccoveryPresenter hands electric appliance data or an error
 * message to the screen.
 */
package com.torvelio.huayuan.recycling.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.SelectElectricBean;

/**
 * 高价回收页面的视图
 */
public interface HighPriceRecoveryView extends BaseView {
    void getReccoveryTypeSuc(SelectElectricBean response);

    void getReccoveryTypeFail(String error);
}
