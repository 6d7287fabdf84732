/*
 * Assigns MaintenanceOrderActivity's tab bar and pager fields from its view tree and nulls them on
 * unbind. The one-argument constructor searches the whole window through its decor view, and the
 * two-argument form searches any given root.
 */
package com.torvelio.huayuan.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MaintenanceOrderActivity_ViewBinding implements Unbinder {
    private MaintenanceOrderActivity target;

    public MaintenanceOrderActivity_ViewBinding(MaintenanceOrderActivity target) {
        // The activity's layout must already be on the window, or both required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public MaintenanceOrderActivity_ViewBinding(MaintenanceOrderActivity target, View source) {
        this.target = target;

        target.recoverorder_tablayout = Utils.findRequiredViewAsType(source, R.id.recoverorder_tablayout, "field 'recoverorder_tablayout'", TabLayout.class);
        target.recoverorder_viewpager = Utils.findRequiredViewAsType(source, R.id.recoverorder_viewpager, "field 'recoverorder_viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MaintenanceOrderActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recoverorder_tablayout = null;
        target.recoverorder_viewpager = null;
    }
}
