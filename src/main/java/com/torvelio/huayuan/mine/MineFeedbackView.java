/*
 * Callbacks a feedback screen implements to receive the results of the two feedback fetches: one
 * success and one failure method per request, each failure taking only a message string.
 */
package com.torvelio.huayuan.mine;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.mine.bean.MineFeedbackBean;

public interface MineFeedbackView extends BaseView {

    void getMineFeedbackSuccess(MineFeedbackBean mineFeedbackBean);

    void getMineFeedbackFail(String message);

    void getMineFeedbackTjSuccess(MineFeedbackBean mineFeedbackBean);

    void getMineFeedbackTjFail(String message);
}
