/*
 * Callbacks the address-management screen implements: one success and one failure method for each
 * of the five presenter requests (delete, edit, add, state change and listing). Delete and listing
 * both deliver a MineAddressManageBean, add and edit an AddAddressBean, and state change an
 * AddressInfoBean.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;

public interface MineManageAddressView extends BaseView {
    void getDeleteAddressSuccess(MineAddressManageBean mineAddressManageBean);

    void getDeleteAddressFail(String message);

    void getEditorAddressSuccess(AddAddressBean addAddressBean);

    void getEditorAddressFail(String message);

    void getAddAddressSuccess(AddAddressBean addressBean);

    void getAddAddressFail(String message);

    void getAddressStateSuccess(AddressInfoBean addressInfoBean);

    void getAddressStateFail(String message);

    void getMineManageAddressSuccess(MineAddressManageBean mineAddressManageBean);

    void getMineManageAddressFail(String message);
}
