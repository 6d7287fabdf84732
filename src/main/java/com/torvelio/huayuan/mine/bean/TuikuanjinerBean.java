/*
 * Mutable holder of one refund line: the caller fills id, item_id, guige_info, nums and price
 * through setters before sending, and nothing here checks or parses the values.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One goods line chosen for a refund, built locally and sent to the server.
 */
public class TuikuanjinerBean {

    private String id;
    private String item_id;
    private String guige_info;
    /**
     * Quantity as a string; this class keeps no upper bound for it.
     */
    private String nums;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getGuige_info() {
        return guige_info;
    }

    public void setGuige_info(String guige_info) {
        this.guige_info = guige_info;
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
}
