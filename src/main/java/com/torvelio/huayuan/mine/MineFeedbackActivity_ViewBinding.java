/*
 * Binds three views of the feedback screen to fields of MineFeedbackActivity and clears them
 * again. A constructor looks up each view by id under a root view and stores it in the activity.
 * unbind later nulls the same fields, and it may run only once per binding.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.util.FeedbackFlowLayout;

public class MineFeedbackActivity_ViewBinding implements Unbinder {
    private MineFeedbackActivity target;

    public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MineFeedbackActivity_ViewBinding(MineFeedbackActivity target, View source) {
        this.target = target;

        target.mine_feedback_tv_tj = Utils.findRequiredViewAsType(source, R.id.mine_feedback_tv_tj, "field 'mine_feedback_tv_tj'", TextView.class);
        target.item_green_pj_text = Utils.findRequiredViewAsType(source, R.id.item_green_pj_text, "field 'item_green_pj_text'", EditText.class);
        target.mine_feedback_fl = Utils.findRequiredViewAsType(source, R.id.mine_feedback_fl, "field 'mine_feedback_fl'", FeedbackFlowLayout.class);
    }

    @Override
    public void unbind() {
        MineFeedbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mine_feedback_tv_tj = null;
        target.item_green_pj_text = null;
        target.mine_feedback_fl = null;
    }
}
