/*
 * Uses ButterKnife to connect four AllOrderFragment fields to views found under a given root view:
 * a loading layout, a pull-to-refresh container, the order list and an empty-state layout. There
 * is no activity-style constructor, so the caller must supply the root view. unbind nulls all four
 * fields and may run only once.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.views.PullableListView;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.LoadingLayout;

public class AllOrderFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null afterwards signals that the bindings were already released.
     */
    private AllOrderFragment target;

    /**
     * source is the root to search; each required id must exist under it with the matching view
     * type.
     */
    public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
        this.target = target;

        // Each lookup carries the field name for its error message if the view is missing or has
        // the wrong type.
        target.order_all_loadinglayout = Utils.findRequiredViewAsType(source, R.id.order_all_loadinglayout, "field 'order_all_loadinglayout'", LoadingLayout.class);
        target.order_all_pullrefresh = Utils.findRequiredViewAsType(source, R.id.order_all_pullrefresh, "field 'order_all_pullrefresh'", PullToRefreshLayout.class);
        target.order_all_list = Utils.findRequiredViewAsType(source, R.id.order_all_list, "field 'order_all_list'", PullableListView.class);
        target.order_all_ll_null = Utils.findRequiredViewAsType(source, R.id.order_all_ll_null, "field 'order_all_ll_null'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        AllOrderFragment target = this.target;
        // Calling unbind twice throws an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.order_all_loadinglayout = null;
        target.order_all_pullrefresh = null;
        target.order_all_list = null;
        target.order_all_ll_null = null;
    }
}
