/*
 * Callbacks a ShangpinPresenter uses to hand a view either the loaded ShangpinBean or an error
 * message.
 */
package com.torvelio.huayuan.classification;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.classification.bean.ShangpinBean;

public interface ShangpinView extends BaseView {
   void getShangpinBeanSuccess(ShangpinBean shangpinBean);
   void getShangpinBeanFail(String message);
}
