package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * flag "1" means a pay password is set.
 */
public class OrderPayPassWordBean extends ErrorMessag {

    /**
     * The flag is a string; compare it with "1" using equals.
     */
    private String flag;

    public String getFlag() {
        return flag;
    }
}
