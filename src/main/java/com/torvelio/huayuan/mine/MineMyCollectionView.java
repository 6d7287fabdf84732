/*
 * Callbacks the collection presenter drives, with one success and one fail pair per request; the
 * fail methods receive the error message string from _onError.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MyCollectionBean;

public interface MineMyCollectionView extends BaseView{
    void getMineMyCollectionSuccess(MyCollectionBean myCollectionBean);
    void getMineMyCollectionFail(String msg);

    void getQxCollectionSuccess(MyCollectionBean myCollectionBean);
    void getQxCollectionFail(String msg);
}
