/*
 * Getter-only holder of the user's nickname, avatar and integral, all strings with no setters.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * User part of the Mine page reply.
 */
public class UserInfoBean {

    private String nickname;
    private String avatar;
    private String integral;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntegral() {
        return integral;
    }
}
