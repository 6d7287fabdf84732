/*
 * Lets HomeApplianceRepairPresenter pass the view either the ApplianceRepairBean returned for a
 * request or an error message.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.ApplianceRepairBean;

public interface HomeApplianceRepairView extends BaseView {
   void getHomeApplianceRepairSuccess(ApplianceRepairBean applianceRepairBean);
   void getHomeApplianceRepairBeanFail(String message);
}
