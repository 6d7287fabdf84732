/*
 * Binds nine views of RefundCustomerActivity and sends clicks on three of them to the activity's
 * single onViewClicked method. That method receives the clicked view, so it must tell the three
 * apart by id. The clickable views are also kept in their own fields so that unbind can detach
 * their listeners; the other six are plain typed lookups.
 */
package com.torvelio.huayuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.huayuan.R;

public class RefundCustomerActivity_ViewBinding implements Unbinder {
  private RefundCustomerActivity target;

  /**
   * These three fields are held only so unbind can remove the click listeners set on their views.
   */
  private View view_iv_left;
  private View view_tv_online_service;
  private View view_tv_manual_customer_service;

  @UiThread
  public RefundCustomerActivity_ViewBinding(RefundCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundCustomerActivity_ViewBinding(final RefundCustomerActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View for the listener, then cast for the field; each step
    // fails with the quoted name if the id or class does not match.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    view_iv_left = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the five detail views below take no listener and need no saved View field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manual_customer_service, "field 'tvManualCustomerService' and method 'onViewClicked'");
    target.tvManualCustomerService = Utils.castView(view, R.id.tv_manual_customer_service, "field 'tvManualCustomerService'", TextView.class);
    view_tv_manual_customer_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_service, "field 'tvOnlineService' and method 'onViewClicked'");
    target.tvOnlineService = Utils.castView(view, R.id.tv_online_service, "field 'tvOnlineService'", TextView.class);
    view_tv_online_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddtime = Utils.findRequiredViewAsType(source, R.id.tv_addtime, "field 'tvAddtime'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_application_date, "field 'tvApplicationDate'", TextView.class);
    target.tvReasonForReturn = Utils.findRequiredViewAsType(source, R.id.tv_reason_for_return, "field 'tvReasonForReturn'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.slListview = Utils.findRequiredViewAsType(source, R.id.sl_listview, "field 'slListview'", ScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundCustomerActivity target = this.target;
    // A second unbind throws here, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, then the listeners are detached, so the views can no longer
    // call into the cleared activity.
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvManualCustomerService = null;
    target.tvOnlineService = null;
    target.tvAddtime = null;
    target.tvApplicationDate = null;
    target.tvReasonForReturn = null;
    target.tvRefundMoney = null;
    target.slListview = null;

    view_iv_left.setOnClickListener(null);
    view_iv_left = null;
    view_tv_online_service.setOnClickListener(null);
    view_tv_online_service = null;
    view_tv_manual_customer_service.setOnClickListener(null);
    view_tv_manual_customer_service = null;
  }
}
