/*
 * Holds one list entry whose id, image, title, price, spec, quantity and member fields are all
 * Strings. Gson maps JSON keys to fields by field name, so the @SerializedName annotations bind
 * the keys title and price to titleX and priceX, and accessor names play no part in that mapping.
 */
package com.torvelio.huayuan.home.bean;

import com.google.gson.annotations.SerializedName;

public class RecyclingNewFirstListBean {

    private String cate_id;
    private String id;
    private String recover_id;
    private String img;


    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRecover_id() {
        return recover_id;
    }

    public void setRecover_id(String recover_id) {
        this.recover_id = recover_id;
    }

    public String getTitleX() {
        return titleX;
    }

    public void setTitleX(String titleX) {
        this.titleX = titleX;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPriceX() {
        return priceX;
    }

    public void setPriceX(String priceX) {
        this.priceX = priceX;
    }

    /**
     * Without these annotations Gson would look for keys titleX and priceX, and title and price
     * would stay null.
     */
    @SerializedName("title")
    private String titleX;
    @SerializedName("price")
    private String priceX;

    /**
     * getGuige and setGuige read and write the spec field, so the Gson key is spec, not guige.
     */
    public String getGuige() {
        return spec;
    }

    public void setGuige(String spec) {
        this.spec = spec;
    }

    private String spec;
    /**
     * guige_id is a separate field from spec; setting one does not change the other.
     */
    private String guige_id;

    public String getNums() {
        return this.nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getGuige_id() {
        return this.guige_id;
    }

    public void setGuige_id(String guige_id) {
        this.guige_id = guige_id;
    }

    public String getMember_id() {
        return this.member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    private String nums;
    private String member_id;
}
