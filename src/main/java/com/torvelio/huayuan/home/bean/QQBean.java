package com.torvelio.huayuan.home.bean;

/**
 * QQ user information, parsed with Gson from the QQ SDK's reply.
 */
public class QQBean {

    private String nickname;
    /**
     * The name must match the reply key exactly for Gson to fill it.
     */
    private String figureurl_qq_2;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }
}
