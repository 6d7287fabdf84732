/*
 * Getter-only holder of one goods line: title, image, spec names, current and original price, and
 * count, all kept as strings, so any sum or comparison must parse them first.
 */
package com.torvelio.huayuan.mine.bean;

/**
 * One goods line of an order.
 */
public class OrderListsInfoBean {

    private String title;
    private String img;
    private String sp_value_names;
    private String prices;
    private String original_prices;
    private String nums;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSp_value_names() {
        return sp_value_names;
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
}
