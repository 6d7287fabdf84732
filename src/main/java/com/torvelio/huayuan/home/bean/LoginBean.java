/*
 * Holds the account data for a logged-in user on top of ErrorMessag: identity fields, balances and
 * points, login and registration records, qq_ and wx_ profile groups, and a nested UserinfoBean.
 * Every value except userinfo is a String, even counts and money, so callers parse them as needed.
 * It and its nested class implement Serializable so the whole object can be written as one unit,
 * which is why the nested type must be Serializable too.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it and stops older serialized instances from being read. If
 * ErrorMessag does not implement Serializable itself, its fields are not written and it needs an
 * accessible no-argument constructor for reading back.
 */
public class LoginBean extends ErrorMessag implements Serializable {
    /**
     * user_id and the id field below are separate, with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String user_id;

    private String status;

    private String avatar;

    /**
     * balance, pay_points, rank_money, rank_points and score are all Strings, so numeric use needs
     * parsing and a null check.
     */
    private String balance;

    private String email;

    /**
     * hx_password and hx_username are stored and returned exactly as given; nothing in this class
     * transforms them.
     */
    private String hx_password;

    private String hx_username;

    private String info;

    private String invite_phone;

    /**
     * last_login_ip and last_login_time, like reg_ip and reg_time, are plain Strings; no parsing
     * happens in this class.
     */
    private String last_login_ip;

    private String last_login_time;

    private String level;

    private String login;

    private String login_credentials;

    private String mobile;

    private String nickname;

    private String password;

    private String pay_points;

    /**
     * qq_avatar, qq_city, qq_name, qq_openid and qq_province form one group, mirrored by the five
     * wx_ fields below with the same suffixes.
     */
    private String qq_avatar;

    private String qq_city;

    private String qq_name;

    private String qq_openid;

    private String qq_province;

    private String rank_money;

    private String rank_points;

    private String reg_ip;

    private String reg_time;

    private String score;

    private String service_mobile;

    private String sex;

    private String update_time;

    private String wx_avatar;

    private String wx_city;

    private String wx_name;

    private String wx_openid;

    private String wx_province;

    private String zf_password;
    private String zfb;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * address, id and tj_url are declared after their accessors; Java allows this, and declaration
     * order does not affect the accessors.
     */
    private String address;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTj_url() {
        return tj_url;
    }

    public void setTj_url(String tj_url) {
        this.tj_url = tj_url;
    }

    /**
     * tj_url starts as an empty string, so getTj_url returns non-null until setTj_url is called
     * with null; every other String field here starts as null.
     */
    private String tj_url="";
    /**
     * userinfo defaults to null, so getUserinfo().getSign_remind() throws a NullPointerException
     * unless userinfo was set first.
     */
    private UserinfoBean userinfo;
    private String flag;

    public String getService_mobile() {
        return service_mobile;
    }

    public void setService_mobile(String service_mobile) {
        this.service_mobile = service_mobile;
    }

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }



    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHx_password() {
        return hx_password;
    }

    public void setHx_password(String hx_password) {
        this.hx_password = hx_password;
    }

    public String getHx_username() {
        return hx_username;
    }

    public void setHx_username(String hx_username) {
        this.hx_username = hx_username;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInvite_phone() {
        return invite_phone;
    }

    public void setInvite_phone(String invite_phone) {
        this.invite_phone = invite_phone;
    }

    public String getLast_login_ip() {
        return last_login_ip;
    }

    public void setLast_login_ip(String last_login_ip) {
        this.last_login_ip = last_login_ip;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getLogin_credentials() {
        return login_credentials;
    }

    public void setLogin_credentials(String login_credentials) {
        this.login_credentials = login_credentials;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns the stored field directly, and the value is part of the serialized form because the
     * field is not transient.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPay_points() {
        return pay_points;
    }

    public void setPay_points(String pay_points) {
        this.pay_points = pay_points;
    }

    public String getQq_avatar() {
        return qq_avatar;
    }

    public void setQq_avatar(String qq_avatar) {
        this.qq_avatar = qq_avatar;
    }

    public String getQq_city() {
        return qq_city;
    }

    public void setQq_city(String qq_city) {
        this.qq_city = qq_city;
    }

    public String getQq_name() {
        return qq_name;
    }

    public void setQq_name(String qq_name) {
        this.qq_name = qq_name;
    }

    public String getQq_openid() {
        return qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getQq_province() {
        return qq_province;
    }

    public void setQq_province(String qq_province) {
        this.qq_province = qq_province;
    }

    public String getRank_money() {
        return rank_money;
    }

    public void setRank_money(String rank_money) {
        this.rank_money = rank_money;
    }

    public String getRank_points() {
        return rank_points;
    }

    public void setRank_points(String rank_points) {
        this.rank_points = rank_points;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getWx_avatar() {
        return wx_avatar;
    }

    public void setWx_avatar(String wx_avatar) {
        this.wx_avatar = wx_avatar;
    }

    public String getWx_city() {
        return wx_city;
    }

    public void setWx_city(String wx_city) {
        this.wx_city = wx_city;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public String getWx_openid() {
        return wx_openid;
    }

    public void setWx_openid(String wx_openid) {
        this.wx_openid = wx_openid;
    }

    public String getWx_province() {
        return wx_province;
    }

    public void setWx_province(String wx_province) {
        this.wx_province = wx_province;
    }

    public String getZf_password() {
        return zf_password;
    }

    public void setZf_password(String zf_password) {
        this.zf_password = zf_password;
    }

    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }

    /**
     * Nested holder for one sign_remind value; it must implement Serializable because LoginBean
     * serializes its userinfo field, and a non-serializable field value would throw
     * NotSerializableException.
     */
    public static class UserinfoBean implements Serializable {
        /**
         * sign_remind is a String here, while HomePageBean stores a field of the same name as an
         * int.
         */
        private String sign_remind;

        public String getSign_remind() {
            return sign_remind;
        }

        public void setSign_remind(String sign_remind) {
            this.sign_remind = sign_remind;
        }
    }
}
