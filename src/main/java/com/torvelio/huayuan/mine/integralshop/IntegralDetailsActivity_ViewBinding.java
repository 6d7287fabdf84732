/*
 * Connects IntegralDetailsActivity's refresh layout and list fields to views from a view tree, and
 * sets them back to null on unbind. Unbind may run only once.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralDetailsActivity_ViewBinding implements Unbinder {
    private IntegralDetailsActivity target;

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target) {
        // The search root defaults to the activity window's decor view, so the content view must
        // be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailsActivity_ViewBinding(IntegralDetailsActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is of another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailsActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
