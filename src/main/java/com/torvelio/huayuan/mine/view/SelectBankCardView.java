/*
 * Declares one callback pair that delivers SelectBankCardBean on success or an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;

public interface SelectBankCardView extends BaseView {
    @SuppressWarnings("unused")
    void getSelectBankCardSuccess(SelectBankCardBean bean);
    @SuppressWarnings("unused")
    void getSelectBankCardFail(String error);
}
