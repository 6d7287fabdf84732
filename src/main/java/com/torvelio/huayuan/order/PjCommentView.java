/*
 * Callbacks the presenter uses to report review submit and review fetch results back to the
 * screen.
 */
package com.torvelio.huayuan.order;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.order.bean.PjCommentBean;

public interface PjCommentView extends BaseView {
    void getCommitPjSuccess(PjCommentBean cta);

    void getCommitPjFail(String error);

    void getPjCommentSuccess(PjCommentBean cta);

    void getPjCommentFail(String error);
}
