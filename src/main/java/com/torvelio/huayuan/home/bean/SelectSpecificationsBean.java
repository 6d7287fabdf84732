/*
 * Holds one SpecBean list in field first_item_cate, read and written through getSpec and setSpec
 * despite the differing names.
 */
package com.torvelio.huayuan.home.bean;

import java.util.List;

public class SelectSpecificationsBean {

    private List<SpecBean> first_item_cate;

    public List<SpecBean> getSpec() {
        return first_item_cate;
    }

    public void setSpec(List<SpecBean> first_item_cate) {
        this.first_item_cate = first_item_cate;
    }


}
