/*
 * Collects an ArrBean, an AddressInfoBean and five string fields on top of ErrorMessag; it has no
 * logic, so every value is exactly what was last set, and unset fields are null.
 */
package com.torvelio.huayuan.classification.bean;

import com.torvelio.base.baserx.ErrorMessag;

public class SureOrderBean extends ErrorMessag {

    private ArrBean arr;
    /**
     * has_address and has_yhq are strings rather than booleans, so any check on them compares
     * text.
     */
    private String has_address;
    private String has_yhq;
    /**
     * rprice, tprice and yunfei are kept as text and nothing here relates them to one another, so
     * any total built from them must be parsed and computed by the caller.
     */
    private String rprice;
    private String tprice;
    private String yunfei;
    private AddressInfoBean address_info;

    public ArrBean getArr() {
        return arr;
    }

    public void setArr(ArrBean arr) {
        this.arr = arr;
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


    public String getRprice() {
        return rprice;
    }

    public void setRprice(String rprice) {
        this.rprice = rprice;
    }

    public String getTprice() {
        return tprice;
    }

    public void setTprice(String tprice) {
        this.tprice = tprice;
    }

    public String getYunfei() {
        return yunfei;
    }

    public void setYunfei(String yunfei) {
        this.yunfei = yunfei;
    }

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

}
