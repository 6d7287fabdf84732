/*
 * Binds each view field of AfterSaleOrderDetailsActivity to its layout view by resource id, and
 * clears those fields again, through ButterKnife's Unbinder. The one-argument constructor takes
 * the activity window's decor view as the root and passes it to the two-argument constructor. That
 * constructor looks up each id under the root with Utils.findRequiredViewAsType and casts the view
 * to the field's type. A missing id or a wrong widget type throws during construction, and the
 * quoted field description goes into the error. unbind may succeed only once: it drops the
 * activity reference and then nulls every field so the views can be released.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class AfterSaleOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value is how unbind detects that the
     * bindings were already released.
     */
    private AfterSaleOrderDetailsActivity target;

    /**
     * The decor view contains everything set with setContentView, so all ids below can be reached,
     * but the layout must already be inflated or the first lookup throws.
     */
    public AfterSaleOrderDetailsActivity_ViewBinding(AfterSaleOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same lookups can run against another hierarchy; the target is
     * stored before binding so unbind can reach it later.
     */
    public AfterSaleOrderDetailsActivity_ViewBinding(AfterSaleOrderDetailsActivity target, View source) {
        this.target = target;

        // Several fields bind to differently named ids: order_details_list_list and
        // order_details_tv_status take after_sale_details_* ids, so renaming either side means
        // updating this call and the layout together. The quoted string only names the field in
        // the exception raised when the id is absent.
        target.order_details_list_list = Utils.findRequiredViewAsType(source, R.id.after_sale_details_list_list, "field 'order_details_list_list'", ScrollListView.class);
        target.order_details_tv_status = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_status, "field 'order_details_tv_status'", TextView.class);
        // The ll_th_* and ll_tk_* containers are checked as LinearLayout; changing their layout
        // element to another view class makes the type check in findRequiredViewAsType throw.
        target.ll_th_tjsq = Utils.findRequiredViewAsType(source, R.id.ll_th_tjsq, "field 'll_th_tjsq'", LinearLayout.class);
        target.ll_th_ptshtg = Utils.findRequiredViewAsType(source, R.id.ll_th_ptshtg, "field 'll_th_ptshtg'", LinearLayout.class);
        target.ll_th_ptshsb = Utils.findRequiredViewAsType(source, R.id.ll_th_ptshsb, "field 'll_th_ptshsb'", LinearLayout.class);
        target.ll_th_mjth = Utils.findRequiredViewAsType(source, R.id.ll_th_mjth, "field 'll_th_mjth'", LinearLayout.class);
        target.ll_th_tkcg = Utils.findRequiredViewAsType(source, R.id.ll_th_tkcg, "field 'll_th_tkcg'", LinearLayout.class);
        target.ll_tk_tjsq = Utils.findRequiredViewAsType(source, R.id.ll_tk_tjsq, "field 'll_tk_tjsq'", LinearLayout.class);
        target.ll_tk_ptshtg = Utils.findRequiredViewAsType(source, R.id.ll_tk_ptshtg, "field 'll_tk_ptshtg'", LinearLayout.class);
        target.ll_tk_ptshsb = Utils.findRequiredViewAsType(source, R.id.ll_tk_ptshsb, "field 'll_tk_ptshsb'", LinearLayout.class);
        target.ll_tk_tkcg = Utils.findRequiredViewAsType(source, R.id.ll_tk_tkcg, "field 'll_tk_tkcg'", LinearLayout.class);
        target.after_sale_details_tv_next = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_next, "field 'after_sale_details_tv_next'", TextView.class);
        target.after_sale_details_ll_bhxx = Utils.findRequiredViewAsType(source, R.id.after_sale_details_ll_bhxx, "field 'after_sale_details_ll_bhxx'", LinearLayout.class);
        target.after_sale_details_tv_title = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_title, "field 'after_sale_details_tv_title'", TextView.class);
        target.after_sale_details_tv_bhxx = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_bhxx, "field 'after_sale_details_tv_bhxx'", TextView.class);
        target.after_sale_details_ll_th_fs = Utils.findRequiredViewAsType(source, R.id.after_sale_details_ll_th_fs, "field 'after_sale_details_ll_th_fs'", LinearLayout.class);
        target.after_sale_details_tv_hj_fs = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_hj_fs, "field 'after_sale_details_tv_hj_fs'", TextView.class);
        target.after_sale_details_tv_kd_dh = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_kd_dh, "field 'after_sale_details_tv_kd_dh'", TextView.class);
        target.after_sale_details_ll_address = Utils.findRequiredViewAsType(source, R.id.after_sale_details_ll_address, "field 'after_sale_details_ll_address'", LinearLayout.class);
        // Like the list and status above, the name, phone, address, ddbh, xdtime and zffs fields
        // keep the order_details_ prefix while their ids use after_sale_details_.
        target.order_details_tv_name = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_name, "field 'order_details_tv_name'", TextView.class);
        target.order_details_tv_phone = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_phone, "field 'order_details_tv_phone'", TextView.class);
        target.order_details_tv_address = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_address, "field 'order_details_tv_address'", TextView.class);
        target.order_details_tv_ddbh = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_ddbh, "field 'order_details_tv_ddbh'", TextView.class);
        target.order_details_tv_xdtime = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_xdtime, "field 'order_details_tv_xdtime'", TextView.class);
        target.order_details_tv_zffs = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_zffs, "field 'order_details_tv_zffs'", TextView.class);
        target.after_sale_details_tv_delect_order = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_delect_order, "field 'after_sale_details_tv_delect_order'", TextView.class);
        target.after_sale_details_tv_cancel_contact = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_cancel_contact, "field 'after_sale_details_tv_cancel_contact'", TextView.class);
        target.after_sale_details_tv_contact_kf = Utils.findRequiredViewAsType(source, R.id.after_sale_details_tv_contact_kf, "field 'after_sale_details_tv_contact_kf'", TextView.class);
        // This container is bound separately from the after_sale_details_tv_kd_dh text view above,
        // giving the activity a handle on both the row and its text.
        target.ll_after_sale_details_tv_kd_dh = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_details_tv_kd_dh, "field 'll_after_sale_details_tv_kd_dh'", LinearLayout.class);
        // From here on the commodity, price and refund views use ids that match their field names
        // exactly.
        target.tv_commodity_data_text = Utils.findRequiredViewAsType(source, R.id.tv_commodity_data_text, "field 'tv_commodity_data_text'", TextView.class);
        target.ll_commodity_data = Utils.findRequiredViewAsType(source, R.id.ll_commodity_data, "field 'll_commodity_data'", LinearLayout.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.tv_spnumber = Utils.findRequiredViewAsType(source, R.id.tv_spnumber, "field 'tv_spnumber'", TextView.class);
        target.tv_real_payment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tv_real_payment'", TextView.class);
        target.ll_refund_data = Utils.findRequiredViewAsType(source, R.id.ll_refund_data, "field 'll_refund_data'", LinearLayout.class);
        target.tv_reason_for_return = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_return, "field 'tv_reason_for_return'", TextView.class);
        target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", TextView.class);
        target.tv_application_date = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tv_application_date'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copied into a local so the fields can still be nulled after this.target is cleared
        // below.
        AfterSaleOrderDetailsActivity target = this.target;
        // A second call finds the reference already null and throws, so each binding is released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes the check above fail on any later call.
        this.target = null;

        // Every field assigned in the constructor is nulled here in the same order; a field added
        // to one list must be added to the other, or it keeps its view after unbind.
        target.order_details_list_list = null;
        target.order_details_tv_status = null;
        target.ll_th_tjsq = null;
        target.ll_th_ptshtg = null;
        target.ll_th_ptshsb = null;
        target.ll_th_mjth = null;
        target.ll_th_tkcg = null;
        target.ll_tk_tjsq = null;
        target.ll_tk_ptshtg = null;
        target.ll_tk_ptshsb = null;
        target.ll_tk_tkcg = null;
        target.after_sale_details_tv_next = null;
        target.after_sale_details_ll_bhxx = null;
        target.after_sale_details_tv_title = null;
        target.after_sale_details_tv_bhxx = null;
        target.after_sale_details_ll_th_fs = null;
        target.after_sale_details_tv_hj_fs = null;
        target.after_sale_details_tv_kd_dh = null;
        target.after_sale_details_ll_address = null;
        target.order_details_tv_name = null;
        target.order_details_tv_phone = null;
        target.order_details_tv_address = null;
        target.order_details_tv_ddbh = null;
        target.order_details_tv_xdtime = null;
        target.order_details_tv_zffs = null;
        target.after_sale_details_tv_delect_order = null;
        target.after_sale_details_tv_cancel_contact = null;
        target.after_sale_details_tv_contact_kf = null;
        target.ll_after_sale_details_tv_kd_dh = null;
        target.tv_commodity_data_text = null;
        target.ll_commodity_data = null;
        target.tv_total_price = null;
        target.tv_spnumber = null;
        target.tv_real_payment = null;
        target.ll_refund_data = null;
        target.tv_reason_for_return = null;
        target.tv_refund_money = null;
        target.tv_application_date = null;
    }
}
