/*
 * Connects the ten view fields of MaintainOrderDetailsActivity to the views in its layout, and
 * detaches them in unbind. The one-argument constructor searches the activity window's decor view;
 * the two-argument constructor searches any root it is given. Each lookup fails, naming the field
 * in quotes, when the id is missing or the view has a different type. unbind nulls every field
 * along with its own reference to the activity, so it can succeed only once.
 */
package com.torvelio.huayuan.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.MultiImageView;
import com.torvelio.huayuan.R;

public class MaintainOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as cleared.
   */
  private MaintainOrderDetailsActivity target;

  public MaintainOrderDetailsActivity_ViewBinding(MaintainOrderDetailsActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MaintainOrderDetailsActivity_ViewBinding(MaintainOrderDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the string argument when the id
    // is absent, and fails when the view is not of the requested class.
    target.maintain_order_details_tv_status = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_status, "field 'maintain_order_details_tv_status'", TextView.class);
    target.maintain_order_details_tv_ddbh = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_ddbh, "field 'maintain_order_details_tv_ddbh'", TextView.class);
    target.maintain_order_details_tv_xdsj = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_xdsj, "field 'maintain_order_details_tv_xdsj'", TextView.class);
    target.maintain_order_details_tv_title = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_title, "field 'maintain_order_details_tv_title'", TextView.class);
    target.maintain_order_details_tv_name = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_name, "field 'maintain_order_details_tv_name'", TextView.class);
    target.maintain_order_details_tv_phone = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_phone, "field 'maintain_order_details_tv_phone'", TextView.class);
    target.maintain_order_details_tv_address = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_address, "field 'maintain_order_details_tv_address'", TextView.class);
    target.maintain_order_details_tv_info = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_info, "field 'maintain_order_details_tv_info'", TextView.class);
    target.maintain_order_details_tv_price = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_tv_price, "field 'maintain_order_details_tv_price'", TextView.class);
    target.maintain_order_details_multiImagView = Utils.findRequiredViewAsType(source, R.id.maintain_order_details_multiImagView, "field 'maintain_order_details_multiImagView'", MultiImageView.class);
  }

  @Override
  public void unbind() {
    MaintainOrderDetailsActivity target = this.target;
    // A second call throws here instead of nulling an activity that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first, so this binder no longer holds the activity.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so view access must
    // stop before unbind is called.
    target.maintain_order_details_tv_status = null;
    target.maintain_order_details_tv_ddbh = null;
    target.maintain_order_details_tv_xdsj = null;
    target.maintain_order_details_tv_title = null;
    target.maintain_order_details_tv_name = null;
    target.maintain_order_details_tv_phone = null;
    target.maintain_order_details_tv_address = null;
    target.maintain_order_details_tv_info = null;
    target.maintain_order_details_tv_price = null;
    target.maintain_order_details_multiImagView = null;
  }
}
