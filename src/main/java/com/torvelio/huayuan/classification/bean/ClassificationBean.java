/*
 * Groups an item_cate object, a list of ClassificationAdBean entries and a list of
 * ClassificationMenuBean entries, and inherits whatever ErrorMessag declares.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.io.Serializable;
import java.util.List;

public class ClassificationBean extends ErrorMessag implements Serializable {

    private ClassificationItemCateBean item_cate;
    private List<ClassificationAdBean> ad;
    private List<ClassificationMenuBean> first_item_cate;

    /**
     * These accessors end in an s that the field first_item_cate lacks, so bean-property tools see
     * first_item_cates while field-based tools see first_item_cate.
     */
    public List<ClassificationMenuBean> getFirst_item_cates() {
        return first_item_cate;
    }

    public void setFirst_item_cates(List<ClassificationMenuBean> first_item_cate) {
        this.first_item_cate = first_item_cate;
    }

    /**
     * ad has a getter but no setter, so only reflection or code inside this class can fill it.
     */
    public List<ClassificationAdBean> getAd() {
        return ad;
    }

    public ClassificationItemCateBean getItem_cate() {
        return item_cate;
    }

    public void setItem_cate(ClassificationItemCateBean item_cate) {
        this.item_cate = item_cate;
    }

}
