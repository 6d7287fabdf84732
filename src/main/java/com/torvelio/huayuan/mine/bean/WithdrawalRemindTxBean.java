/*
 * Getter-only holder of three strings, money, sd_money and sxf; nothing in this class parses them.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * Withdrawal amounts and fee, strings as received.
 */
public class WithdrawalRemindTxBean {

    private String money;
    private String sd_money;
    private String sxf;

    public String getMoney() {
        return money;
    }

    public String getSd_money() {
        return sd_money;
    }

    public String getSxf() {
        return sxf;
    }
}
