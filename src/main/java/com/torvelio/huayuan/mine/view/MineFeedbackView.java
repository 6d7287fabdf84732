/*
 * Declares two callback pairs whose successes both receive MineFeedbackBean and whose failures
 * receive an error string.
 */
package com.torvelio.huayuan.mine.view;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;

public interface MineFeedbackView extends BaseView {
    @SuppressWarnings("unused")
    void getMineFeedbackSuccess(MineFeedbackBean bean);
    @SuppressWarnings("unused")
    void getMineFeedbackFail(String error);
    /**
     * The Tj pair is typed exactly like the first pair, so only the method name distinguishes the
     * two results.
     */
    @SuppressWarnings("unused")
    void getMineFeedbackTjSuccess(MineFeedbackBean bean);
    @SuppressWarnings("unused")
    void getMineFeedbackTjFail(String error);
}
