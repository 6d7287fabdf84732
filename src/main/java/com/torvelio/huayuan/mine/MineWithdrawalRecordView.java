/*
 * Callbacks for the withdrawal record presenter; list and detail success both receive
 * MineWithdrawalRecordBean, and both fail methods receive the error message string.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineWithdrawalRecordBean;

public interface MineWithdrawalRecordView extends BaseView{
    void getMineWithdrawalRecordSuccess(MineWithdrawalRecordBean mineWithdrawalRecordBean);
    void getMineWithdrawalRecordFail(String msg);

    void getWithdrawalRecordDetailsSuc(MineWithdrawalRecordBean mineWithdrawalRecordBean);
    void getWithdrawalRecordDetailsFail(String msg);
}
