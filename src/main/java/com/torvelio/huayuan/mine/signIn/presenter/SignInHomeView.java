/*
 * Callbacks the presenter uses to report sign-in results. operationSuc receives the presenter's
 * numeric operation code: 2, 3 or 4.
 */
package com.torvelio.huayuan.mine.signIn.presenter;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.SignInBean;
import com.torvelio.huayuan.mine.bean.SignInHomeBean;

public interface SignInHomeView extends BaseView {
    void getSignInHomeSuc(SignInHomeBean bean);
    void getSignInHomeFail(String msg);

    void operationSuc(int type);
    void operationFail(String msg);
    void signinSuc(SignInBean bean);
    void signinFail(String msg);
}
