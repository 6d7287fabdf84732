/*
 * Reports one request's outcome: a HomeRecyclingNewFirstBean on success or the error message on
 * failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.HomeRecyclingNewFirstBean;

public interface HomeRecyclingNewFirstView extends BaseView{
    void getHomeRecyclingNewFirstSuc(HomeRecyclingNewFirstBean recyclingNewFirstBean);

    void getHomeRecyclingNewFirstFail(String message);
}
