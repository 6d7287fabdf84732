/*
 * Connects PriceEvaluationActivity's annotated fields to views in a layout and clears them again.
 * The one-argument constructor looks the views up in the activity's decor view. unbind nulls the
 * four bound fields and may be called only once.
 */
package com.torvelio.huayuan.classification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.util.TourismFlowLayout;

public class PriceEvaluationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private PriceEvaluationActivity target;

    @UiThread
    public PriceEvaluationActivity_ViewBinding(PriceEvaluationActivity target) {
        // Searches the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PriceEvaluationActivity_ViewBinding(PriceEvaluationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, and the
        // quoted field name appears in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
        target.commodity_detail_fl = Utils.findRequiredViewAsType(source, R.id.commodity_detail_fl, "field 'commodity_detail_fl'", TourismFlowLayout.class);
        target.ljhs_tv_ksxj = Utils.findRequiredViewAsType(source, R.id.ljhs_tv_ksxj, "field 'ljhs_tv_ksxj'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PriceEvaluationActivity target = this.target;
        // A second call to unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are cleared, so the binding no longer holds the
        // activity.
        this.target = null;

        target.tv_title = null;
        target.iv_left = null;
        target.commodity_detail_fl = null;
        target.ljhs_tv_ksxj = null;
    }
}
