/*
 * Read-only holder for one recommended goods entry: id, title, image and price, all kept as
 * strings with getters only.
 */
package com.torvelio.huayuan.shopping_cart.bean;

/**
 * One recommended goods entry under the cart.
 */
public class ShopCartCNXHBean {

    private String id;
    private String title;
    private String img;
    private String price;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }
}
