/*
 * Callbacks through which MyBankCardPresenter reports each request's outcome: every Success method
 * takes the parsed result bean, and every Fail method takes the error message from the
 * subscriber's _onError.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.mine.bean.AddBankCardBean;
import com.torvelio.huayuan.mine.bean.MyBankCardBean;

public interface MyBankCardView extends BaseView {
    void getMyBankCardSuccess(MyBankCardBean myBankCardBean);

    void getMyBankCardFail(String msg);

    void getAddBankCardSuccess(AddBankCardBean addBankCardBean);

    void getAddBankCardFail(String msg);

    void getUnbindBankCardSuccess(MyBankCardBean unbindBankCardBean);

    void getUnbindBankCardFail(String msg);

    void getCodeSuccess(Codebean codebean);

    void getCodeFail(String msg);

}
