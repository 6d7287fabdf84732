/*
 * ErrorMessag subclass grouping a nested user record, a nested order-count record and four text
 * values. Each accessor reads or stores its field directly, with no parsing or checks, so unset
 * fields read as null. user_balance and my_bank_count have the same names as the fields of
 * MineBalanceBean, but the two classes share nothing.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class MineMainBean extends ErrorMessag {
    /**
     * UserInfoBean is resolved from this same package. It is null until setUser_info is called.
     */
    private UserInfoBean user_info;
    private String coupon_count;
    private String customer_phone;
    /**
     * OrderCountBean is a nested record from this package. A caller reading counts from it must
     * first check it for null.
     */
    private OrderCountBean order_count;
    private String user_balance;
    /**
     * Kept as text like the other counts, so the caller parses it before comparing or adding.
     */
    private String my_bank_count;

    public String getCoupon_count() {
        return coupon_count;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getMy_bank_count() {
        return my_bank_count;
    }

    public OrderCountBean getOrder_count() {
        return order_count;
    }

    public String getUser_balance() {
        return user_balance;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setMy_bank_count(String my_bank_count) {
        this.my_bank_count = my_bank_count;
    }

    public void setOrder_count(OrderCountBean order_count) {
        this.order_count = order_count;
    }

    public void setUser_balance(String user_balance) {
        this.user_balance = user_balance;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }


}
