/*
 * One goods entry in the points shop list. Every value here, including the points cost and the
 * price, is a string, so callers must parse numbers and handle null themselves.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

import com.google.gson.annotations.SerializedName;

public class IntegralItemListBean {

    private String id;
    /**
     * Gson fills imgX from the JSON key "img", not from the field name. The field can be renamed
     * without effect, but changing the annotation value stops that key from filling it.
     */
    @SerializedName("img")
    private String imgX;
    private String info;
    private String integral;
    private String intro;
    private String price;
    /**
     * Same mapping for titleX, which is filled from the key "title".
     */
    @SerializedName("title")
    private String titleX;

    public String getId() {
        return id;
    }

    public String getImgX() {
        return imgX;
    }

    public String getInfo() {
        return info;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getTitleX() {
        return titleX;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgX(String imgX) {
        this.imgX = imgX;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitleX(String titleX) {
        this.titleX = titleX;
    }
}
