/*
 * Mutable holder pairing an int image value with a price kept as text, with no base class.
 */
package com.torvelio.huayuan.mine.bean;

public class ApplyForAfterSalesBean {
    private int img;
    private String price;

    public int getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
