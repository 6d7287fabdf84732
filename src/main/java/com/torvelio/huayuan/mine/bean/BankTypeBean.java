package com.torvelio.huayuan.mine.bean;

/**
 * A bank that a card can be bound to.
 */
public class BankTypeBean {

    /**
     * Fields are null when the reply leaves them out.
     */
    private String id;
    private String name;
    private String ico;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIco() {
        return ico;
    }
}
