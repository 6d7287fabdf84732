/*
 * Receives from FlashSalePresenter either the loaded XianshiTitleBean or an error message text.
 */
package com.torvelio.huayuan.home;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;

public interface FlashSaleView extends BaseView {
   void getXiantitleSuccess(XianshiTitleBean xianshiTitleBean);

   void getXiantitleFail(String message);

}
