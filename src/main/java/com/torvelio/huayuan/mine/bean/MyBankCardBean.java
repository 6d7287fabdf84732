package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Bound bank cards; flag is a number, 0 meaning no card.
 */
public class MyBankCardBean extends ErrorMessag {

    /**
     * Unlike the string flags of the other replies this is an int, and a missing flag reads as 0.
     */
    private int flag;
    private List<MyBankInfoBean> my_bank_info;

    public int getFlag() {
        return flag;
    }

    public List<MyBankInfoBean> getMy_bank_info() {
        return my_bank_info;
    }
}
