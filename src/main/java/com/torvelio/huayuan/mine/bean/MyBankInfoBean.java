/*
 * One bound card: its id, bank name, card number and ico, all kept as text just as the reply gives
 * them.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One bound bank card.
 */
public class MyBankInfoBean {

    private String id;
    private String bank_name;
    private String bank_number;
    private String ico;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public String getIco() {
        return ico;
    }
}
