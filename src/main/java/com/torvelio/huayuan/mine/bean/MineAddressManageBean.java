/*
 * Address list reply. flag is compared as text, and address_info stays null when the reply has no
 * such key.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * Address list; flag "0" means there is none.
 */
public class MineAddressManageBean extends ErrorMessag {

    private String flag;
    private List<AddressInfoBean> address_info;

    public String getFlag() {
        return flag;
    }

    public List<AddressInfoBean> getAddress_info() {
        return address_info;
    }
}
