package com.torvelio.huayuan.order.bean;

/**
 * One goods line of an order on the review page: id is the order line that a review is sent for,
 * img a file name under /data/attachment/item/, comment_id the line's review, empty while it has
 * none.
 */
public class PjOrderInfoBean {
    private String id;
    private String title;
    private String img;
    private String guige_info;
    /**
     * Test for empty as well as null to tell whether this line still lacks a review.
     */
    private String comment_id;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getGuige_info() {
        return guige_info;
    }

    public String getComment_id() {
        return comment_id;
    }
}
