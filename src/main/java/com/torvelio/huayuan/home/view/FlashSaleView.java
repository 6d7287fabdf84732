/*
 * Result callbacks for a XianshiTitleBean request: the bean on success, an error message
 * otherwise.
 */
package com.torvelio.huayuan.home.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;

public interface FlashSaleView extends BaseView{
    void getXiantitleSuccess(XianshiTitleBean xianshiTitleBean);

    void getXiantitleFail(String message);
}
