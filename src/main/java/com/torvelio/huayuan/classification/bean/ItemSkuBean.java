package com.torvelio.huayuan.classification.bean;

/**
 * Stock, purchase limit and price of the goods; all strings.
 */
public class ItemSkuBean {

    private String price;
    /**
     * inventory and limit_number are strings; parse them before comparing with a quantity.
     */
    private String inventory;
    private String limit_number;

    public String getPrice() {
        return price;
    }

    public String getInventory() {
        return inventory;
    }

    public String getLimit_number() {
        return limit_number;
    }
}
