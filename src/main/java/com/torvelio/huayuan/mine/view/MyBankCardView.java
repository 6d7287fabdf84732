/*
 * Declares four success/failure callback pairs over three bean types, and every failure method
 * receives an error string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;

public interface MyBankCardView extends BaseView {
    @SuppressWarnings("unused")
    void getMyBankCardSuccess(MyBankCardBean bean);
    @SuppressWarnings("unused")
    void getMyBankCardFail(String error);
    /**
     * The unbind success reuses MyBankCardBean, the same type as the card list load.
     */
    @SuppressWarnings("unused")
    void getUnbindBankCardSuccess(MyBankCardBean bean);
    @SuppressWarnings("unused")
    void getUnbindBankCardFail(String error);
    @SuppressWarnings("unused")
    void getAddBankCardSuccess(AddBankCardBean bean);
    @SuppressWarnings("unused")
    void getAddBankCardFail(String error);
    /**
     * This pair takes Codebean from the home package, matching the signature of getCodeSuccess in
     * ChangePassWordView.
     */
    @SuppressWarnings("unused")
    void getCodeSuccess(Codebean bean);
    @SuppressWarnings("unused")
    void getCodeFail(String error);
}
