/*
 * Adds the two result callbacks the presenter needs, alongside the inherited BaseView methods, for
 * a loaded MyExchangeAllBean or an error message.
 */
package com.torvelio.huayuan.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.integralshop.bean.MyExchangeAllBean;

public interface MyExchangeView extends BaseView {
    void getMyExchangeSuc(MyExchangeAllBean body);
    void getMyExchangeFail(String msg);
}
