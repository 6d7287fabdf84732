/*
 * Declares three success/failure callback pairs on top of BaseView, where each success receives a
 * parsed bean and each failure receives only an error string. The first two pairs both deliver
 * CashWithdrawalBean, and the third delivers WithdrawalRemindBean.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.CashWithdrawalBean;
import com.torvelio.huayuan.mine.bean.WithdrawalRemindBean;

public interface CashWithdrawalView extends BaseView{
    /**
     * The "unused" suppression only silences unused-member warnings on these abstract methods and
     * has no effect at runtime.
     */
    @SuppressWarnings("unused")
    void getCashWithdrawalSuccess(CashWithdrawalBean bean);
    @SuppressWarnings("unused")
    void getCashWithdrawalFail(String error);
    @SuppressWarnings("unused")
    void getApplyWithdrawalSuccess(CashWithdrawalBean bean);
    @SuppressWarnings("unused")
    void getApplyWithdrawalFail(String error);
    /**
     * This is the only pair here typed with WithdrawalRemindBean.
     */
    @SuppressWarnings("unused")
    void getWithdrawalRemindSuccess(WithdrawalRemindBean bean);
    @SuppressWarnings("unused")
    void getWithdrawalRemindFail(String error);
}
