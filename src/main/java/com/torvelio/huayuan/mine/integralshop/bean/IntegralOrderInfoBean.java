/*
 * Describes the goods inside one exchange order and is used by OrderListsBean as its order_info.
 * nums holds a count as text, so a value such as "2" must be parsed before any arithmetic.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

public class IntegralOrderInfoBean {

    private String attribute;
    private String img;
    private String nums;
    private String title;

    public String getAttribute() {
        return attribute;
    }

    public String getImg() {
        return img;
    }

    public String getNums() {
        return nums;
    }

    public String getTitle() {
        return title;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
