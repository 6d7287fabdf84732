package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Banks that a card can be bound to.
 */
public class SelectBankCardBean extends ErrorMessag {

    /**
     * This is null, not empty, when the reply has no bank_type entry.
     */
    private List<BankTypeBean> bank_type;

    public List<BankTypeBean> getBank_type() {
        return bank_type;
    }
}
