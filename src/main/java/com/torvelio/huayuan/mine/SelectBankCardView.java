/*
 * Callbacks for the bank-card selection request: the parsed bean on success, an error message
 * otherwise.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.SelectBankCardBean;

public interface SelectBankCardView extends BaseView {
    void getSelectBankCardSuccess(SelectBankCardBean selectBankCardBean);

    void getSelectBankCardFail(String msg);

}
