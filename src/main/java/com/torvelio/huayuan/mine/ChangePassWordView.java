/*
 * Callbacks through which ChangePassWordPresenter reports password changes, payment-password
 * retrieval and verification-code requests, each as a success carrying the response bean or a
 * failure carrying an error message.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.ChangePassWordBean;

public interface ChangePassWordView extends BaseView {
    void getChangePassWordSuccess(ChangePassWordBean changePassWordBean);

    void getChangePassWordFail(String msg);

    void getRetrievePaymentPasswordSuccess(ChangePassWordBean changePassWordBean);

    void getRetrievePaymentPasswordFail(String msg);

    void getCodeSuccess(Codebean code);

    void getCodeFail(String msg);
}
