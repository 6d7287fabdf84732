/*
 * Binds the fragment's single RecyclerView from the given root view and clears it on unbind. There
 * is no one-argument constructor, so the caller passes the fragment's view, and a second unbind
 * throws.
 */
package com.torvelio.huayuan.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
        this.target = target;

        target.homepage_recyclerview = Utils.findRequiredViewAsType(source, R.id.homepage_recyclerview, "field 'homepage_recyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homepage_recyclerview = null;
    }
}
