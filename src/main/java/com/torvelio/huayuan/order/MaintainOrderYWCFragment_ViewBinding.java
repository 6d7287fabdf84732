/*
 * Wires MaintainOrderYWCFragment's four view fields to views found under a given root, and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind nulls the same four fields and may run only once per binding.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class MaintainOrderYWCFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind and null afterwards, which is how a second unbind is detected.
     */
    private MaintainOrderYWCFragment target;

    public MaintainOrderYWCFragment_ViewBinding(MaintainOrderYWCFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if source has no view with that id or the
        // view has the wrong type, so the layout must contain all four.
        target.recoverorder_list = Utils.findRequiredViewAsType(source, R.id.recoverorder_list, "field 'recoverorder_list'", ScrollListView.class);
        target.recoverorder_all_ll_null = Utils.findRequiredViewAsType(source, R.id.recoverorder_all_ll_null, "field 'recoverorder_all_ll_null'", LinearLayout.class);
        // The field names differ from the ids they read: homepagePullrefresh comes from
        // recoverorder_pullrefresh and homepage_scrollview from recoverorder_scrollview.
        target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.recoverorder_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
        target.homepage_scrollview = Utils.findRequiredViewAsType(source, R.id.recoverorder_scrollview, "field 'homepage_scrollview'", PullableScrollView.class);
    }

    @Override
    public void unbind() {
        MaintainOrderYWCFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recoverorder_list = null;
        target.recoverorder_all_ll_null = null;
        target.homepagePullrefresh = null;
        target.homepage_scrollview = null;
    }
}
