/*
 * Combines a flag string and a list of SousuoJieGuoBean entries with the ErrorMessag base; the
 * list stays null until set, so callers should check it before iterating.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class SousuoJgBean extends ErrorMessag {

    private String flag;
    private List<SousuoJieGuoBean> item_list;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public List<SousuoJieGuoBean> getItem_list() {
        return item_list;
    }

    public void setItem_list(List<SousuoJieGuoBean> item_list) {
        this.item_list = item_list;
    }

}
