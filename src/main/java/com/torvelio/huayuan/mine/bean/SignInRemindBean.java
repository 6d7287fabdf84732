/*
 * Serializable pair of int values, integral and sign_remind, with no base class. Both read 0 until
 * set, and no serialVersionUID is declared.
 */
package com.torvelio.huayuan.mine.bean;

import java.io.Serializable;

public class SignInRemindBean implements Serializable{
    private int integral;
    private int sign_remind;

    public int getIntegral() {
        return integral;
    }

    public int getSign_remind() {
        return sign_remind;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setSign_remind(int sign_remind) {
        this.sign_remind = sign_remind;
    }

}
