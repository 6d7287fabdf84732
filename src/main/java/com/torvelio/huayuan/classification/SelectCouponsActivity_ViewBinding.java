/*
 * Fills the activity's list field with the view found by id and sets it back to null on unbind.
 * The one-argument constructor looks under the window's decor view, so the content view must
 * already be set. A second unbind throws IllegalStateException.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

/**
 * ClassName:SelectCouponsActivity_ViewBinding
 */
public class SelectCouponsActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check in unbind relies on it.
     */
    private SelectCouponsActivity target;

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectCouponsActivity_ViewBinding(SelectCouponsActivity target, View source) {
        this.target = target;

        target.select_coupons_list = Utils.findRequiredViewAsType(source, R.id.select_coupons_list, "field 'select_coupons_list'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectCouponsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_coupons_list = null;
    }
}
