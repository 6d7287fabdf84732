/*
 * Binds the 28 view fields of OrderDetailsActivity to its layout by id, and clears them again in
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument
 * constructor searches a given root. Every lookup is required: a missing id or a view of another
 * class throws, with the field name in quotes. No click listeners are attached here, so unbind
 * only has to null the fields and its target reference.
 */
package com.torvelio.huayuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Searches the whole window, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    // The first four bindings are plain TextViews for the status and the recipient's name, phone
    // and address.
    target.order_details_tv_status = Utils.findRequiredViewAsType(source, R.id.order_details_tv_status, "field 'order_details_tv_status'", TextView.class);
    target.order_details_tv_name = Utils.findRequiredViewAsType(source, R.id.order_details_tv_name, "field 'order_details_tv_name'", TextView.class);
    target.order_details_tv_phone = Utils.findRequiredViewAsType(source, R.id.order_details_tv_phone, "field 'order_details_tv_phone'", TextView.class);
    target.order_details_tv_address = Utils.findRequiredViewAsType(source, R.id.order_details_tv_address, "field 'order_details_tv_address'", TextView.class);
    // Two ScrollListView fields follow, each bound to its own id; swapping the ids would put each
    // list's adapter in the other's place.
    target.order_details_list_list = Utils.findRequiredViewAsType(source, R.id.order_details_list_list, "field 'order_details_list_list'", ScrollListView.class);
    target.order_details_shop_mListView = Utils.findRequiredViewAsType(source, R.id.order_details_shop_mListView, "field 'order_details_shop_mListView'", ScrollListView.class);
    // A LinearLayout, a CheckBox and a TextView follow; each must match its class exactly, or the
    // cast fails at binding time.
    target.order_details_bootom = Utils.findRequiredViewAsType(source, R.id.order_details_bootom, "field 'order_details_bootom'", LinearLayout.class);
    target.order_details_checkbox = Utils.findRequiredViewAsType(source, R.id.order_details_checkbox, "field 'order_details_checkbox'", CheckBox.class);
    target.order_details_reckoning = Utils.findRequiredViewAsType(source, R.id.order_details_reckoning, "field 'order_details_reckoning'", TextView.class);
    // The next seven are TextViews holding the order's summary values; the quoted string names the
    // field in any error.
    target.order_details_tv_ddbh = Utils.findRequiredViewAsType(source, R.id.order_details_tv_ddbh, "field 'order_details_tv_ddbh'", TextView.class);
    target.order_details_tv_xdtime = Utils.findRequiredViewAsType(source, R.id.order_details_tv_xdtime, "field 'order_details_tv_xdtime'", TextView.class);
    target.order_details_tv_zffs = Utils.findRequiredViewAsType(source, R.id.order_details_tv_zffs, "field 'order_details_tv_zffs'", TextView.class);
    target.order_details_tv_yhje = Utils.findRequiredViewAsType(source, R.id.order_details_tv_yhje, "field 'order_details_tv_yhje'", TextView.class);
    target.order_details_tv_spnumber = Utils.findRequiredViewAsType(source, R.id.order_details_tv_spnumber, "field 'order_details_tv_spnumber'", TextView.class);
    target.order_details_tv_yunfei = Utils.findRequiredViewAsType(source, R.id.order_details_tv_yunfei, "field 'order_details_tv_yunfei'", TextView.class);
    target.order_details_tv_goodsprice = Utils.findRequiredViewAsType(source, R.id.order_details_tv_goodsprice, "field 'order_details_tv_goodsprice'", TextView.class);
    target.order_details_tv_sfk = Utils.findRequiredViewAsType(source, R.id.order_details_tv_sfk, "field 'order_details_tv_sfk'", TextView.class);
    // Seven order action text views, from cancel through single_again, are bound one by one.
    target.mine_order_details_tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_cancel_order, "field 'mine_order_details_tv_cancel_order'", TextView.class);
    target.mine_order_details_tv_delete_order = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_delete_order, "field 'mine_order_details_tv_delete_order'", TextView.class);
    target.mine_order_details_tv_go_to_payment = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_go_to_payment, "field 'mine_order_details_tv_go_to_payment'", TextView.class);
    target.mine_order_details_tv_apply_after_sales = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_apply_after_sales, "field 'mine_order_details_tv_apply_after_sales'", TextView.class);
    target.mine_order_details_tv_to_evaluate = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_to_evaluate, "field 'mine_order_details_tv_to_evaluate'", TextView.class);
    target.mine_order_details_tv_confirm_goods = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_confirm_goods, "field 'mine_order_details_tv_confirm_goods'", TextView.class);
    target.mine_order_details_tv_single_again = Utils.findRequiredViewAsType(source, R.id.mine_order_details_tv_single_again, "field 'mine_order_details_tv_single_again'", TextView.class);
    // The last four bindings are a LinearLayout and three TextViews. A layout that drops any of
    // these ids fails here, not later when the field is used.
    target.order_details_ll_fp = Utils.findRequiredViewAsType(source, R.id.order_details_ll_fp, "field 'order_details_ll_fp'", LinearLayout.class);
    target.order_details_tv_fp_status = Utils.findRequiredViewAsType(source, R.id.order_details_tv_fp_status, "field 'order_details_tv_fp_status'", TextView.class);
    target.order_details_tv_fp_taitou = Utils.findRequiredViewAsType(source, R.id.order_details_tv_fp_taitou, "field 'order_details_tv_fp_taitou'", TextView.class);
    target.order_details_tv_id_card = Utils.findRequiredViewAsType(source, R.id.order_details_tv_id_card, "field 'order_details_tv_id_card'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // Throws on a second unbind, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the order they were bound. Any later access from the activity, such
    // as a late network callback, meets null.
    target.order_details_tv_status = null;
    target.order_details_tv_name = null;
    target.order_details_tv_phone = null;
    target.order_details_tv_address = null;
    target.order_details_list_list = null;
    target.order_details_shop_mListView = null;
    target.order_details_bootom = null;
    target.order_details_checkbox = null;
    target.order_details_reckoning = null;
    target.order_details_tv_ddbh = null;
    target.order_details_tv_xdtime = null;
    target.order_details_tv_zffs = null;
    target.order_details_tv_yhje = null;
    target.order_details_tv_spnumber = null;
    target.order_details_tv_yunfei = null;
    target.order_details_tv_goodsprice = null;
    target.order_details_tv_sfk = null;
    target.mine_order_details_tv_cancel_order = null;
    target.mine_order_details_tv_delete_order = null;
    target.mine_order_details_tv_go_to_payment = null;
    target.mine_order_details_tv_apply_after_sales = null;
    target.mine_order_details_tv_to_evaluate = null;
    target.mine_order_details_tv_confirm_goods = null;
    target.mine_order_details_tv_single_again = null;
    target.order_details_ll_fp = null;
    target.order_details_tv_fp_status = null;
    target.order_details_tv_fp_taitou = null;
    target.order_details_tv_id_card = null;
  }
}
