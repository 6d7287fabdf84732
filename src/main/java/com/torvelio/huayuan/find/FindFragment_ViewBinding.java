/*
 * Butter Knife binding that fills FindFragment's three view fields from the inflated layout and
 * sets them back to null on unbind.
 */
package com.torvelio.huayuan.find;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.huayuan.R;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    public FindFragment_ViewBinding(FindFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when an id is missing or has
        // another view type, so the layout must contain all three views.
        target.rxqd_pullrefresh = Utils.findRequiredViewAsType(source, R.id.rxqd_pullrefresh, "field 'rxqd_pullrefresh'", PullToRefreshLayout.class);
        target.rxdq_big_img = Utils.findRequiredViewAsType(source, R.id.rxdq_big_img, "field 'rxdq_big_img'", ImageView.class);
        target.rxqd_grideview = Utils.findRequiredViewAsType(source, R.id.rxqd_grideview, "field 'rxqd_grideview'", ScrollGridView.class);
    }

    @Override
    public void unbind() {
        FindFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rxqd_pullrefresh = null;
        target.rxdq_big_img = null;
        target.rxqd_grideview = null;
    }
}
