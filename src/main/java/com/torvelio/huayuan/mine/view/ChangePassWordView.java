/*
 * Declares three success/failure callback pairs: each success receives a bean and each failure
 * receives an error string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;

public interface ChangePassWordView extends BaseView{
    @SuppressWarnings("unused")
    void getChangePassWordSuccess(ChangePassWordBean bean);
    @SuppressWarnings("unused")
    void getChangePassWordFail(String error);
    /**
     * The code pair takes Codebean from the home package, the same type MyBankCardView uses for
     * its own getCodeSuccess.
     */
    @SuppressWarnings("unused")
    void getCodeSuccess(Codebean bean);
    @SuppressWarnings("unused")
    void getCodeFail(String error);
    /**
     * This pair shares ChangePassWordBean with the first pair, so the parameter type alone does
     * not tell the two results apart.
     */
    @SuppressWarnings("unused")
    void getRetrievePaymentPasswordSuccess(ChangePassWordBean bean);
    @SuppressWarnings("unused")
    void getRetrievePaymentPasswordFail(String error);

}
