package com.torvelio.huayuan.shopping_cart.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * The cart and the goods recommended under it; flag "0" means an empty cart.
 */
public class ShoppingCartBean extends ErrorMessag {

    /**
     * flag is text. Write the test as "0".equals(flag) so that a null flag does not throw.
     */
    private String flag;
    /**
     * Either list is null when it was never set.
     */
    private List<CartListBean> cart_list;
    private List<ShopCartCNXHBean> recomment;

    public String getFlag() {
        return flag;
    }

    public List<CartListBean> getCart_list() {
        return cart_list;
    }

    public List<ShopCartCNXHBean> getRecomment() {
        return recomment;
    }
}
