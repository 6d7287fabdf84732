/*
 * Declares two callback pairs that both deliver MyCollectionBean on success and an error string on
 * failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;

public interface MineMyCollectionView extends BaseView {
    @SuppressWarnings("unused")
    void getMineMyCollectionSuccess(MyCollectionBean bean);
    @SuppressWarnings("unused")
    void getMineMyCollectionFail(String error);
    /**
     * The Qx pair shares its bean type with the collection load above.
     */
    @SuppressWarnings("unused")
    void getQxCollectionSuccess(MyCollectionBean bean);
    @SuppressWarnings("unused")
    void getQxCollectionFail(String error);
}
