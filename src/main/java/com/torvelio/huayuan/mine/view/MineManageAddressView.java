/*
 * Declares five success/failure callback pairs over three bean types. Every failure method
 * receives an error string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.AddAddressBean;
import com.torvelio.huayuan.mine.bean.AddressInfoBean;
import com.torvelio.huayuan.mine.bean.MineAddressManageBean;

public interface MineManageAddressView extends BaseView {
    @SuppressWarnings("unused")
    void getMineManageAddressSuccess(MineAddressManageBean bean);
    @SuppressWarnings("unused")
    void getMineManageAddressFail(String error);
    /**
     * The delete success reuses MineAddressManageBean, the same type as the list load above.
     */
    @SuppressWarnings("unused")
    void getDeleteAddressSuccess(MineAddressManageBean bean);
    @SuppressWarnings("unused")
    void getDeleteAddressFail(String error);

    /**
     * The add and editor pairs both deliver AddAddressBean, so code that handles one result can be
     * shared with the other.
     */
    @SuppressWarnings("unused")
    void getAddAddressSuccess(AddAddressBean bean);
    @SuppressWarnings("unused")
    void getAddAddressFail(String error);
    @SuppressWarnings("unused")
    void getEditorAddressSuccess(AddAddressBean bean);
    @SuppressWarnings("unused")
    void getEditorAddressFail(String error);
    /**
     * The state pair is the only one typed with AddressInfoBean.
     */
    @SuppressWarnings("unused")
    void getAddressStateSuccess(AddressInfoBean bean);
    @SuppressWarnings("unused")
    void getAddressStateFail(String error);
}
