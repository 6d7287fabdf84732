/*
 * ErrorMessag subclass wrapping one WithdrawalRemindTxBean, which stays null until setTx is
 * called.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class WithdrawalRemindBean extends ErrorMessag {

    private WithdrawalRemindTxBean tx;

    public WithdrawalRemindTxBean getTx() {
        return tx;
    }

    public void setTx(WithdrawalRemindTxBean tx) {
        this.tx = tx;
    }


}
