/*
 * ErrorMessag subclass with two int amounts. Being primitives, they read as 0, never null, when no
 * value was set.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class SignInBean extends ErrorMessag{


    /**
     * An int field, so values past Integer.MAX_VALUE cannot be held.
     */
    private int get_integral;
    private int extra_integral;

    public int getExtra_integral() {
        return extra_integral;
    }

    public int getGet_integral() {
        return get_integral;
    }

    public void setExtra_integral(int extra_integral) {
        this.extra_integral = extra_integral;
    }

    public void setGet_integral(int get_integral) {
        this.get_integral = get_integral;
    }
}
