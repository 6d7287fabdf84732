/*
 * Carries a single sumnums value as a string on top of what ErrorMessag provides, so callers must
 * parse it to get a number.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class JiaruguowucheBean extends ErrorMessag{
    private String sumnums;
    public String getSumnums() {
        return sumnums;
    }
    public void setSumnums(String sumnums) {
        this.sumnums = sumnums;
    }
}
