/*
 * One row in the exchange order list: order id, status, points, quantity, tracking fields and a
 * nested IntegralOrderInfoBean describing the goods.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

public class OrderListsBean {

    private String id;
    private String integral;
    private String order_id;
    /**
     * Nested goods summary. A row without it leaves this null, so calling
     * getOrder_info().getTitle() without a check throws NullPointerException.
     */
    private IntegralOrderInfoBean order_info;
    /**
     * Kept as unparsed text, like status in the order-detail bean; nothing here maps it to a
     * state.
     */
    private String status;
    /**
     * total_nums counts the whole order, while order_info's nums is per goods entry. Both are text
     * and are not checked against each other.
     */
    private String total_nums;
    private String track_number;
    private String wuliu;

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getOrder_id() {
        return order_id;
    }

    public IntegralOrderInfoBean getOrder_info() {
        return order_info;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_nums() {
        return total_nums;
    }

    public String getTrack_number() {
        return track_number;
    }

    public String getWuliu() {
        return wuliu;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_info(IntegralOrderInfoBean order_info) {
        this.order_info = order_info;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotal_nums(String total_nums) {
        this.total_nums = total_nums;
    }

    public void setTrack_number(String track_number) {
        this.track_number = track_number;
    }

    public void setWuliu(String wuliu) {
        this.wuliu = wuliu;
    }
}
