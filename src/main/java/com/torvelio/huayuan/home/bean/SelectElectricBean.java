/*
 * Extends ErrorMessag with one list, first_item_cate, of SelectElectricItemCateBean entries, null
 * until set and returned without copying.
 */
package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

public class SelectElectricBean extends ErrorMessag {

    private List<SelectElectricItemCateBean> first_item_cate;

    public List<SelectElectricItemCateBean> getFirst_item_cate() {
        return first_item_cate;
    }

    public void setFirst_item_cate(List<SelectElectricItemCateBean> first_item_cate) {
        this.first_item_cate = first_item_cate;
    }
}
