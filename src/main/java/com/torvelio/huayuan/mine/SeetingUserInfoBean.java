package com.torvelio.huayuan.mine;

/**
 * User part of the settings reply; type is compared as text.
 */
public class SeetingUserInfoBean {

    /**
     * Each field is null when the reply leaves it out.
     */
    private String avatar;
    private String mobile;
    /**
     * Held as text, so compare it with string equality, not as a number.
     */
    private String type;

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getType() {
        return type;
    }
}
