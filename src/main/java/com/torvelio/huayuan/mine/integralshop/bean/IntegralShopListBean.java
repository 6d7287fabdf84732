/*
 * Fields of one points-shop item as shown on its detail page, all held as strings. Unlike
 * IntegralItemListBean, it has no id but does carry inventory.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

public class IntegralShopListBean {

    private String img;
    private String info;
    private String integral;
    private String intro;
    /**
     * Stock count as text. Comparing it with a requested quantity needs parsing, e.g. "5" to 5,
     * and the caller must handle a null or non-numeric value.
     */
    private String inventory;
    private String price;
    private String title;

    public String getImg() {
        return img;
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

    public String getInventory() {
        return inventory;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(String img) {
        this.img = img;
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

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
