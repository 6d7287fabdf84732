/*
 * Mutable record for a sign-in screen with no base class, mixing int fields, text fields, a nested
 * share record and a list of per-day sign entries. Each accessor reads or stores one field
 * directly, with no checks. Int fields default to 0 and reference fields to null, so callers must
 * guard share_info and sign_info before use. Some amounts are ints and others are text, so a
 * caller combining them has to parse the text ones first. The two nested classes are static and
 * can be built without an outer instance.
 */
package com.torvelio.huayuan.mine.bean;

import java.util.List;

public class SignInHomeBean{
    /**
     * The int fields such as this one, is_sign and share_status read as 0 when never set, which
     * callers cannot tell apart from an explicit 0.
     */
    private int is_first_remind;
    /**
     * integral is text while today_integral is an int, so adding the two needs a parse first.
     */
    private String integral;
    private String continuous_sign;
    private String signin_integral;
    /**
     * The field and accessor names keep the spelling sing_remind_status. Renaming them would
     * change the name that anything binding by field name expects.
     */
    private int sing_remind_status;
    private int is_sign;
    private int sign_remind_integral;
    private String tuijian_url;
    private String can_extra_integral_day;
    private String integral_rule;
    private String invite_friend_integral;
    private String invite_code;
    private int first_login_receive;
    private int new_user_fuli;
    private int today_integral;
    private int share_status;
    /**
     * Null until set, even though a new ShareInfoBean starts with empty-string fields.
     */
    private ShareInfoBean share_info;
    private int share_integral;
    private String shop_integral;
    /**
     * Separate from ShareInfoBean.share_url. The two can hold different values, and nothing copies
     * one into the other.
     */
    private String share_url;
    /**
     * The getter returns this same list, so a caller that edits it changes this record. It is null
     * until set.
     */
    private List<SignInfoBean> sign_info;

    public String getCan_extra_integral_day() {
        return can_extra_integral_day;
    }

    public String getContinuous_sign() {
        return continuous_sign;
    }

    public int getFirst_login_receive() {
        return first_login_receive;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_rule() {
        return integral_rule;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public String getInvite_friend_integral() {
        return invite_friend_integral;
    }

    public int getIs_first_remind() {
        return is_first_remind;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public int getNew_user_fuli() {
        return new_user_fuli;
    }

    public ShareInfoBean getShare_info() {
        return share_info;
    }

    public int getShare_integral() {
        return share_integral;
    }

    public int getShare_status() {
        return share_status;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShop_integral() {
        return shop_integral;
    }

    public List<SignInfoBean> getSign_info() {
        return sign_info;
    }

    public int getSign_remind_integral() {
        return sign_remind_integral;
    }

    public String getSignin_integral() {
        return signin_integral;
    }

    public int getSing_remind_status() {
        return sing_remind_status;
    }

    public int getToday_integral() {
        return today_integral;
    }

    public String getTuijian_url() {
        return tuijian_url;
    }

    public void setCan_extra_integral_day(String can_extra_integral_day) {
        this.can_extra_integral_day = can_extra_integral_day;
    }

    public void setContinuous_sign(String continuous_sign) {
        this.continuous_sign = continuous_sign;
    }

    public void setFirst_login_receive(int first_login_receive) {
        this.first_login_receive = first_login_receive;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegral_rule(String integral_rule) {
        this.integral_rule = integral_rule;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public void setInvite_friend_integral(String invite_friend_integral) {
        this.invite_friend_integral = invite_friend_integral;
    }

    public void setIs_first_remind(int is_first_remind) {
        this.is_first_remind = is_first_remind;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public void setNew_user_fuli(int new_user_fuli) {
        this.new_user_fuli = new_user_fuli;
    }

    public void setShare_info(ShareInfoBean share_info) {
        this.share_info = share_info;
    }

    public void setShare_integral(int share_integral) {
        this.share_integral = share_integral;
    }

    public void setShare_status(int share_status) {
        this.share_status = share_status;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShop_integral(String shop_integral) {
        this.shop_integral = shop_integral;
    }

    public void setSign_info(List<SignInfoBean> sign_info) {
        this.sign_info = sign_info;
    }

    public void setSign_remind_integral(int sign_remind_integral) {
        this.sign_remind_integral = sign_remind_integral;
    }

    public void setSignin_integral(String signin_integral) {
        this.signin_integral = signin_integral;
    }

    public void setSing_remind_status(int sing_remind_status) {
        this.sing_remind_status = sing_remind_status;
    }

    public void setToday_integral(int today_integral) {
        this.today_integral = today_integral;
    }

    public void setTuijian_url(String tuijian_url) {
        this.tuijian_url = tuijian_url;
    }

    /**
     * Each field starts as the empty string, so a freshly built instance returns "" rather than
     * null. A setter given null still stores null.
     */
    public static class ShareInfoBean {
        private String rand_title = "";
        private String rand_desc = "";
        private String share_img = "";
        private String share_url = "";

        public String getRand_desc() {
            return rand_desc;
        }

        public String getRand_title() {
            return rand_title;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setRand_desc(String rand_desc) {
            this.rand_desc = rand_desc;
        }

        public void setRand_title(String rand_title) {
            this.rand_title = rand_title;
        }

        public void setShare_img(String share_img) {
            this.share_img = share_img;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }
    }

    /**
     * One entry of sign_info: a date kept as text and an int status that reads 0 when unset.
     */
    public static class SignInfoBean {
        /**
         * The date is stored as given and never parsed here, so any format check falls to the
         * caller.
         */
        private String date;
        private int status;

        public String getDate() {
            return date;
        }

        public int getStatus() {
            return status;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
