/*
 * Getter-only holder of one recycled goods line: title, image, spec, price and count, all strings,
 * listed inside RecoverInfoBean.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One goods line of a recycling order.
 */
public class RecoverInfoListBean {

    private String title;
    private String img;
    private String spec;
    private String price;
    private String nums;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSpec() {
        return spec;
    }

    public String getPrice() {
        return price;
    }

    public String getNums() {
        return nums;
    }
}
