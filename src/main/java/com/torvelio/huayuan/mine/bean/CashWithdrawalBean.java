/*
 * ErrorMessag subclass carrying one balance value as text, so callers must parse it before doing
 * any arithmetic.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

public class CashWithdrawalBean extends ErrorMessag implements Serializable {
    private String user_balance;

    public String getUser_balance() {
        return user_balance;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }
}
