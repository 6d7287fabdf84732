/*
 * Declares two callback pairs, both delivering MineApplyForAfterSalesBean on success and an error
 * string on failure.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;

public interface MineSalesReturnView extends BaseView{
    @SuppressWarnings("unused")
    void getApplyForAfterSalesSuc(MineApplyForAfterSalesBean bean);
    @SuppressWarnings("unused")
    void getApplyForAfterSalesFail(String error);
    /**
     * The submit pair is typed the same as the apply pair above.
     */
    @SuppressWarnings("unused")
    void getSubmitSalesSuccess(MineApplyForAfterSalesBean bean);
    @SuppressWarnings("unused")
    void getSubmitSalesFail(String error);

}
