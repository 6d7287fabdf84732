/*
 * Connects RecovertyOrderDetailsActivity's view fields to views in its layout and later releases
 * them. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root and assigns each field by id and expected type. unbind clears the stored
 * target and then every field, and it can succeed only once.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class RecovertyOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. Null afterwards marks the bindings as already
     * cleared.
     */
    private RecovertyOrderDetailsActivity target;

    public RecovertyOrderDetailsActivity_ViewBinding(RecovertyOrderDetailsActivity target) {
        // Uses the whole window's decor view as the root, so the activity's layout must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RecovertyOrderDetailsActivity_ViewBinding(RecovertyOrderDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks up the id under source and casts it to the given class. The
        // quoted text names the field in the exception thrown when the view is absent or of
        // another type.
        target.recoverty_order_details_tv_status = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_status, "field 'recoverty_order_details_tv_status'", TextView.class);
        target.recoverty_order_details_tv_name = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_name, "field 'recoverty_order_details_tv_name'", TextView.class);
        target.recoverty_order_details_tv_address = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_address, "field 'recoverty_order_details_tv_address'", TextView.class);
        target.recoverty_order_details_tv_phone = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_phone, "field 'recoverty_order_details_tv_phone'", TextView.class);
        target.recoverty_order_details_tv_title = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_title, "field 'recoverty_order_details_tv_title'", TextView.class);
        target.recoverty_order_details_tv_ddbh = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_ddbh, "field 'recoverty_order_details_tv_ddbh'", TextView.class);
        target.recoverty_order_details_tv_xdsj = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_xdsj, "field 'recoverty_order_details_tv_xdsj'", TextView.class);
        target.recoverty_order_details_tv_skfs = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_skfs, "field 'recoverty_order_details_tv_skfs'", TextView.class);
        target.recoverty_order_details_tv_sxdd_hui = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_sxdd_hui, "field 'recoverty_order_details_tv_sxdd_hui'", TextView.class);
        target.recoverty_order_details_tv_qxdd_lan = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_qxdd_lan, "field 'recoverty_order_details_tv_qxdd_lan'", TextView.class);
        target.recoverty_order_details_tv_info = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_info, "field 'recoverty_order_details_tv_info'", TextView.class);
        // The image and list fields expect the custom widget classes, so the layout must declare
        // those classes for these ids.
        target.recoverty_order_details__multiImagView = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details__multiImagView, "field 'recoverty_order_details__multiImagView'", MultiImageView.class);
        target.recovery_order_details_listview = Utils.findRequiredViewAsType(source, R.id.recovery_order_details_listview, "field 'recovery_order_details_listview'", ScrollListView.class);
        target.recoverty_order_details_tv_sp_num = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_sp_num, "field 'recoverty_order_details_tv_sp_num'", TextView.class);
        target.recoverty_order_details_tv_z_price = Utils.findRequiredViewAsType(source, R.id.recoverty_order_details_tv_z_price, "field 'recoverty_order_details_tv_z_price'", TextView.class);
    }

    @Override
    public void unbind() {
        RecovertyOrderDetailsActivity target = this.target;
        // A second unbind call fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the check above catches any repeated call.
        this.target = null;

        // Dropping each view reference lets the views be released while the activity object lives
        // on. Code that touches these fields after unbind will find null.
        target.recoverty_order_details_tv_status = null;
        target.recoverty_order_details_tv_name = null;
        target.recoverty_order_details_tv_address = null;
        target.recoverty_order_details_tv_phone = null;
        target.recoverty_order_details_tv_title = null;
        target.recoverty_order_details_tv_ddbh = null;
        target.recoverty_order_details_tv_xdsj = null;
        target.recoverty_order_details_tv_skfs = null;
        target.recoverty_order_details_tv_sxdd_hui = null;
        target.recoverty_order_details_tv_qxdd_lan = null;
        target.recoverty_order_details_tv_info = null;
        target.recoverty_order_details__multiImagView = null;
        target.recovery_order_details_listview = null;
        target.recoverty_order_details_tv_sp_num = null;
        target.recoverty_order_details_tv_z_price = null;
    }
}
