/*
 * Callbacks the presenter uses to report the list load and the receipt confirmation, each as
 * either a failure message or a parsed bean.
 */
package com.torvelio.huayuan.mine.integralshop;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.integralshop.bean.MyExchangeAllBean;

public interface MyExchangeView extends BaseView {
    void getMyExchangeFail(String e);

    //请求成功
    void getMyExchangeSuc(MyExchangeAllBean myExchangeAllBean);

    //请求失败
    void getSureInteOrderFail(String e);

    //请求成功
    void getSureInteOrderSuc(MyExchangeAllBean myExchangeAllBean);

}
