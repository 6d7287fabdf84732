/*
 * Declares one callback pair that delivers MineMyEvaluationBean on success or an error string on
 * failure, and its success method uses the Suc suffix.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineMyEvaluationBean;

public interface MineMyEvaluationView extends BaseView {
    @SuppressWarnings("unused")
    void getMineMyEvaluationSuc(MineMyEvaluationBean bean);
    @SuppressWarnings("unused")
    void getMineMyEvaluationFail(String error);
}
