/*
 * ErrorMessag subclass holding one int refund amount, which reads as 0 until it is set.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class TuiKuanMoneyBean extends ErrorMessag {
    private int refund_money;

    public int getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(int refund_money) {
        this.refund_money = refund_money;
    }
}
