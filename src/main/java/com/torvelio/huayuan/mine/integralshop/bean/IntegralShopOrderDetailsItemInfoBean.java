/*
 * One line item within a points-exchange order detail, held in the item_info list of
 * IntegralShopOrderDetailsOrderInfoBean. Every field, ids and counts included, is kept as text.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

public class IntegralShopOrderDetailsItemInfoBean {

    /**
     * The time is stored unparsed, so its format is whatever the response sends, and formatting it
     * for display is left to the caller.
     */
    private String add_time;
    private String attribute;
    private String id;
    private String img;
    /**
     * Points for this line as text. Totals across lines need each value parsed, e.g. "100" and
     * "50" summing to 150.
     */
    private String integral;
    private String integral_item_id;
    /**
     * integral_order_id and order_id are stored independently, and nothing here checks that they
     * agree with the parent order.
     */
    private String integral_order_id;
    private String nums;
    private String order_id;
    private String title;
    private String user_id;

    public String getAdd_time() {
        return add_time;
    }

    public String getAttribute() {
        return attribute;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIntegral() {
        return integral;
    }

    public String getIntegral_item_id() {
        return integral_item_id;
    }

    public String getIntegral_order_id() {
        return integral_order_id;
    }

    public String getNums() {
        return nums;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setIntegral_item_id(String integral_item_id) {
        this.integral_item_id = integral_item_id;
    }

    public void setIntegral_order_id(String integral_order_id) {
        this.integral_order_id = integral_order_id;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
