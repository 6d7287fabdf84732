package com.torvelio.huayuan.mine.bean;

/**
 * One goods line on the refund screen, built locally from the refund reply. num is the quantity to
 * refund and inventory the quantity bought (its upper limit); bool is the checked state.
 */
public class TuikuanCartBean {

    private String id;
    private String item_id;
    private String img;
    private String title;
    private String price;
    private String num;
    private String inventory;
    private String guige;
    private String guige_id;
    private boolean bool;

    /**
     * unit_price and guige_name are taken in the order the caller passes them but not kept.
     */
    public TuikuanCartBean(String id, String item_id, String img, String title, String price, String num,
                           String inventory, String unit_price, String guige, String guige_name,
                           String guige_id, boolean bool) {
        // Every parameter but bool is a String, so swapped arguments still compile and silently
        // mislabel the row. Callers must match the parameter order exactly, counting the two
        // dropped ones.
        this.id = id;
        this.item_id = item_id;
        this.img = img;
        this.title = title;
        this.price = price;
        this.num = num;
        this.inventory = inventory;
        this.guige = guige;
        this.guige_id = guige_id;
        this.bool = bool;
    }

    public String getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    /**
     * Nothing here checks num against inventory. Callers parse both strings and keep num within
     * the limit themselves; for example, num "3" with inventory "2" is accepted here.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public String getInventory() {
        return inventory;
    }

    public String getGuige() {
        return guige;
    }

    public String getGuige_id() {
        return guige_id;
    }

    public boolean getBool() {
        return bool;
    }

    public void setBool(boolean bool) {
        this.bool = bool;
    }
}
