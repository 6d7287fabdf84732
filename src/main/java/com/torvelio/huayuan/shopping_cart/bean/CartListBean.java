/*
 * Holds one cart line: id, goods id, title, image and price as strings, nums as an int count, and
 * bool as a checked mark kept locally; only nums and bool have setters.
 */
package com.torvelio.huayuan.shopping_cart.bean;

/**
 * One cart line; nums is a number, bool the local checked state.
 */
public class CartListBean {

    private String id;
    private String item_id;
    private String title;
    private String img;
    private String price;
    private int nums;
    private boolean bool;

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
