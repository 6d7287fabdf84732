/*
 * Only title, guige_info and bool have setters, so a screen can change those after the object is
 * built; the other fields are read only through getters. prices, original_prices and nums are
 * strings, so any total needs them parsed first, and a key missing from the reply leaves null
 * rather than "0".
 */
package com.torvelio.huayuan.order.bean;

/**
 * One goods line of an order; bool is the local checked state.
 */
public class ItemInfoBean {

    private String id;
    private String title;
    private String img;
    private String sp_value_names;
    private String guige_info;
    /**
     * Both price fields are text, for example "19.90"; parsing is left to the reader.
     */
    private String prices;
    private String original_prices;
    private String nums;
    private String status;
    private String state;
    /**
     * false until setBool is called; the getter is named getBool, not isBool.
     */
    private boolean bool;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public String getSp_value_names() {
        return sp_value_names;
    }

    public String getGuige_info() {
        return guige_info;
    }

    public void setGuige_info(String guige_info) {
        this.guige_info = guige_info;
    }

    public String getPrices() {
        return prices;
    }

    public String getOriginal_prices() {
        return original_prices;
    }

    public String getNums() {
        return nums;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
