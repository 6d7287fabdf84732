/*
 * Declares two callback pairs, both delivering MineWithdrawalRecordBean on success and an error
 * string on failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

public interface MineWithdrawalRecordView extends BaseView {
    @SuppressWarnings("unused")
    void getMineWithdrawalRecordSuccess(MineWithdrawalRecordBean bean);
    @SuppressWarnings("unused")
    void getMineWithdrawalRecordFail(String error);
    /**
     * The details pair reuses the record-list bean type and uses the Suc suffix on its success
     * method.
     */
    @SuppressWarnings("unused")
    void getWithdrawalRecordDetailsSuc(MineWithdrawalRecordBean bean);
    @SuppressWarnings("unused")
    void getWithdrawalRecordDetailsFail(String error);
}
