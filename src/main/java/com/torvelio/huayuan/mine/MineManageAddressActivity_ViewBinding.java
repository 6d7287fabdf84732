/*
 * Binds the address-management screen's list, container, empty-state layout and its two add
 * buttons into fields of MineManageAddressActivity. Each view is found by id in the given root, or
 * in the window's decor view, and its class is checked, so a missing or mismatched view fails
 * here. unbind nulls all five fields and clears the activity reference, so a second call throws.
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

public class MineManageAddressActivity_ViewBinding implements Unbinder {
    private MineManageAddressActivity target;

    public MineManageAddressActivity_ViewBinding(MineManageAddressActivity target) {
        // The activity must have set its content view before this constructor runs, or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MineManageAddressActivity_ViewBinding(MineManageAddressActivity target, View source) {
        this.target = target;

        target.manageaddress_list = Utils.findRequiredViewAsType(source, R.id.manageaddress_list, "field 'manageaddress_list'", ListView.class);
        target.manageaddress_rl = Utils.findRequiredViewAsType(source, R.id.manageaddress_rl, "field 'manageaddress_rl'", RelativeLayout.class);
        target.manageaddress_ll_null = Utils.findRequiredViewAsType(source, R.id.manageaddress_ll_null, "field 'manageaddress_ll_null'", LinearLayout.class);
        target.addressmanage_null_tv_tjdz = Utils.findRequiredViewAsType(source, R.id.addressmanage_null_tv_tjdz, "field 'addressmanage_null_tv_tjdz'", TextView.class);
        target.manageaddress_tv_tjxdz = Utils.findRequiredViewAsType(source, R.id.manageaddress_tv_tjxdz, "field 'manageaddress_tv_tjxdz'", TextView.class);
    }

    @Override
    public void unbind() {
        MineManageAddressActivity target = this.target;
        // A null target means unbind has already run, so clearing twice is rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.manageaddress_list = null;
        target.manageaddress_rl = null;
        target.manageaddress_ll_null = null;
        target.addressmanage_null_tv_tjdz = null;
        target.manageaddress_tv_tjxdz = null;
    }
}
