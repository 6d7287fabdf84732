/*
 * Receives an ApplianceRepairBean when its request succeeds, or the error message when it fails.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;

public interface HomeApplianceRepairView extends BaseView {
    void getHomeApplianceRepairSuccess(ApplianceRepairBean applianceRepairBean);

    void getHomeApplianceRepairBeanFail(String message);
}
