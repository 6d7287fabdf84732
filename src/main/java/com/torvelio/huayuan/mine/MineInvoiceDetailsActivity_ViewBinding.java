/*
 * Binds the invoice-details screen's views into fields of MineInvoiceDetailsActivity and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument constructor searches any given root. Each id is looked up with ButterKnife's
 * findRequiredViewAsType, so a missing view or a view of the wrong class fails at construction
 * instead of leaving a null field. unbind drops the activity reference and nulls every bound
 * field, and it can succeed only once.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineInvoiceDetailsActivity_ViewBinding implements Unbinder {
    private MineInvoiceDetailsActivity target;

    public MineInvoiceDetailsActivity_ViewBinding(MineInvoiceDetailsActivity target) {
        // Uses the decor view as the search root, so the activity's content must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineInvoiceDetailsActivity_ViewBinding(MineInvoiceDetailsActivity target, View source) {
        this.target = target;

        target.invoice_details_tv_fp_status = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_fp_status, "field 'invoice_details_tv_fp_status'", TextView.class);
        target.invoice_details_tv_fp_order_number = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_fp_order_number, "field 'invoice_details_tv_fp_order_number'", TextView.class);
        target.invoice_details_tv_fp_order_time = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_fp_order_time, "field 'invoice_details_tv_fp_order_time'", TextView.class);
        target.invoice_details_tv_fp_type = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_fp_type, "field 'invoice_details_tv_fp_type'", TextView.class);
        target.invoice_details_tv_fp_taitou = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_fp_taitou, "field 'invoice_details_tv_fp_taitou'", TextView.class);
        target.invoice_details_tv_id_card = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_id_card, "field 'invoice_details_tv_id_card'", TextView.class);
        // Despite its tv prefix, this id must resolve to a LinearLayout, or the cast check fails.
        target.invoice_details_tv_look_fp = Utils.findRequiredViewAsType(source, R.id.invoice_details_tv_look_fp, "field 'invoice_details_tv_look_fp'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MineInvoiceDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, which makes clearing one-shot.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.invoice_details_tv_fp_status = null;
        target.invoice_details_tv_fp_order_number = null;
        target.invoice_details_tv_fp_order_time = null;
        target.invoice_details_tv_fp_type = null;
        target.invoice_details_tv_fp_taitou = null;
        target.invoice_details_tv_id_card = null;
        target.invoice_details_tv_look_fp = null;
    }
}
