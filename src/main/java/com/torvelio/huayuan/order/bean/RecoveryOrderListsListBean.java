/*
 * Holds one entry of a recovery order list as flat String fields with getters and setters, and no
 * base class. Three fields carry an X suffix in Java and are bound to the plain keys id, img and
 * title through Gson's @SerializedName, so the accessors are getIdX, getImgX and getTitleX.
 */
package com.torvelio.huayuan.order.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @description: 设备回收订单列表中的商品项
 */

public class RecoveryOrderListsListBean {
    private String cate_id;
    /**
     * Without the annotation, Gson would read a key named idX and leave this field null; keep the
     * annotation value matched to the incoming key.
     */
    @SerializedName("id")
    private String idX;
    @SerializedName("img")
    private String imgX;
    private String member_id;
    private String nums;
    /**
     * price and nums are both text, and no total is computed here, so a line total needs both
     * parsed first.
     */
    private String price;
    private String recover_id;
    private String spec;
    @SerializedName("title")
    private String titleX;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getIdX() {
        return idX;
    }

    public void setIdX(String idX) {
        this.idX = idX;
    }

    public String getImgX() {
        return imgX;
    }

    public void setImgX(String imgX) {
        this.imgX = imgX;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecover_id() {
        return recover_id;
    }

    public void setRecover_id(String recover_id) {
        this.recover_id = recover_id;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getTitleX() {
        return titleX;
    }

    public void setTitleX(String titleX) {
        this.titleX = titleX;
    }
}
