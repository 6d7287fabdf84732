/*
 * Callbacks that CashWithdrawalPresenter uses to report its three requests, each as a success
 * carrying the decoded bean or a failure carrying an error message, on top of BaseView's loading
 * methods.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;

public interface CashWithdrawalView extends BaseView {

    void getCashWithdrawalSuccess(CashWithdrawalBean cashWithdrawalBean);

    void getCashWithdrawalFail(String msg);

    void getApplyWithdrawalSuccess(CashWithdrawalBean cashWithdrawalBean);

    void getApplyWithdrawalFail(String msg);

    void getWithdrawalRemindSuccess(WithdrawalRemindBean withdrawalRemindBean);

    void getWithdrawalRemindFail(String msg);
}
