/*
 * Carries a profile reply: the outer object adds an info block and a separate sex string to what
 * ErrorMessag carries, and InfoBean groups the user's avatar, nickname, mobile, birthday and sex.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * Profile of the user; sex at the top level is the value just changed.
 */
public class MyProfileBean extends ErrorMessag {

    private InfoBean info;
    private String sex;

    public InfoBean getInfo() {
        return info;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Getter-only, like the outer class; its fields have no initializer, so any the reply leaves
     * unfilled stay null.
     */
    public static class InfoBean {
        private String avatar;
        private String nickname;
        private String mobile;
        private String birthday;
        private String sex;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSex() {
            return sex;
        }
    }
}
