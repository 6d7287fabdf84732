/*
 * ErrorMessag subclass with two text values, a balance and a bank count. Both stay null until set
 * and must be parsed before use as numbers.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class MineBalanceBean extends ErrorMessag {
    private String user_balance;
    private String my_bank_count;

    public String getMy_bank_count() {
        return my_bank_count;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public void setMy_bank_count(String my_bank_count) {
        this.my_bank_count = my_bank_count;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }
}
