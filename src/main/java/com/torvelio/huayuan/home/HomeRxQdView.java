/*
 * Callbacks through which HomeRxQdPresenter delivers the hot-sales result or an error message.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.HotSalesBean;

public interface HomeRxQdView  extends BaseView{

    void getHomeRxQdSucccess(HotSalesBean sucessBean);

    void getHomeRxQdFail(String strr);
}
