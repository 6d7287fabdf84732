/*
 * Connects SelectAddressActivity's @BindView fields to views looked up by id under a root view,
 * and clears them again later. The one-argument constructor uses the activity's window decor view
 * as that root. Each lookup goes through findRequiredViewAsType, which checks the view type and
 * names the field in its error. unbind nulls the target reference and every bound field, so later
 * view access on the activity sees null.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
    private SelectAddressActivity target;

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", LinearLayout.class);
        target.manageaddress_list = Utils.findRequiredViewAsType(source, R.id.manageaddress_list, "field 'manageaddress_list'", ListView.class);
        target.manageaddress_rl = Utils.findRequiredViewAsType(source, R.id.manageaddress_rl, "field 'manageaddress_rl'", RelativeLayout.class);
        target.manageaddress_ll_null = Utils.findRequiredViewAsType(source, R.id.manageaddress_ll_null, "field 'manageaddress_ll_null'", LinearLayout.class);
        target.addressmanage_null_tv_tjdz = Utils.findRequiredViewAsType(source, R.id.addressmanage_null_tv_tjdz, "field 'addressmanage_null_tv_tjdz'", TextView.class);
        target.manageaddress_tv_tjxdz = Utils.findRequiredViewAsType(source, R.id.manageaddress_tv_tjxdz, "field 'manageaddress_tv_tjxdz'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectAddressActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_left = null;
        target.manageaddress_list = null;
        target.manageaddress_rl = null;
        target.manageaddress_ll_null = null;
        target.addressmanage_null_tv_tjdz = null;
        target.manageaddress_tv_tjxdz = null;
    }
}
