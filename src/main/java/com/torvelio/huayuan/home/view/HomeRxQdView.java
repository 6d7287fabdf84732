/*
 * Receives a HotSalesBean on success or an error message on failure.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.HotSalesBean;

public interface HomeRxQdView extends BaseView {
    void getHomeRxQdSucccess(HotSalesBean hotSalesBean);

    void getHomeRxQdFail(String message);
}
