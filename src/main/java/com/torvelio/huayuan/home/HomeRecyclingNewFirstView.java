/*
 * Lets HomeRecyclingNewFirstPresenter hand its view the loaded HomeRecyclingNewFirstBean on
 * success, or only an error message on failure.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;

public interface HomeRecyclingNewFirstView extends BaseView {
   void getHomeRecyclingNewFirstSuc(HomeRecyclingNewFirstBean homeRecyclingNewFirstBean);
   void getHomeRecyclingNewFirstFail(String message);
}
