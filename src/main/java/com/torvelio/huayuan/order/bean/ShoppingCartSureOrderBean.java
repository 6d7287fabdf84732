/*
 * Holds the data for confirming a cart order: an AddressInfoBean, count and price totals as text,
 * two true/false flags as text, and a list of ShoppingCartArrBean lines, with the ErrorMessag
 * members inherited. Nothing here checks that the totals agree with the lines in arr.
 */
package com.torvelio.huayuan.order.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.torvelio.huayuan.classification.bean.AddressInfoBean;

import java.util.List;

/**
 * @description: 购物车确认订单数据
 */

public class ShoppingCartSureOrderBean extends ErrorMessag {

    private AddressInfoBean address_info;
    /**
     * Kept as text, like the prices, and not derived from arr.
     */
    private String tnum;
    private String tprice;// 总商品的价格
    private String rprice;// 总应付价格
    private String yunfei;// 运费
    /**
     * Held as a String, not a boolean. Comparing with "true".equals(...) also handles a null
     * value, whereas calling equals on the field itself throws when it is missing.
     */
    private String has_address;// true 有收货地址  false 无收货地址
    private String has_yhq;// true 有优惠券	 false 无优惠券
    private List<ShoppingCartArrBean> arr;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    public String getTnum() {
        return tnum;
    }

    public void setTnum(String tnum) {
        this.tnum = tnum;
    }

    public String getTprice() {
        return tprice;
    }

    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public String getRprice() {
        return rprice;
    }

    public void setRprice(String rprice) {
        this.rprice = rprice;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public String getHas_address() {
        return has_address;
    }

    public void setHas_address(String has_address) {
        this.has_address = has_address;
    }

    public String getHas_yhq() {
        return has_yhq;
    }

    public void setHas_yhq(String has_yhq) {
        this.has_yhq = has_yhq;
    }

    public List<ShoppingCartArrBean> getArr() {
        return arr;
    }

    public void setArr(List<ShoppingCartArrBean> arr) {
        this.arr = arr;
    }

}
