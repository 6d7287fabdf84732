/*
 * Getter-only holder of five counts kept as strings; nothing here parses them, so a caller doing
 * arithmetic must parse each and handle null for a count left unset.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * Order counts per state, strings as received.
 */
public class OrderCountBean {

    private String counta;
    private String countb;
    private String countc;
    private String countd;
    private String counte;

    public String getCounta() {
        return counta;
    }

    public String getCountb() {
        return countb;
    }

    public String getCountc() {
        return countc;
    }

    public String getCountd() {
        return countd;
    }

    public String getCounte() {
        return counte;
    }
}
