/*
 * Binds the sign-in screen's views into a SignInHomeActivity and releases them again. The
 * constructors look up each view by resource id under a root view and write it straight into the
 * activity's fields. unbind sets those same fields back to null. A binding must be built before it
 * is unbound, and it can be unbound only once, because a second unbind call throws.
 */
package com.torvelio.huayuan.mine.signIn;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

/**
 * Implements Unbinder so that the holder can drop every view reference with a single unbind call.
 */
public class SignInHomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is also how
     * unbind knows the bindings were already cleared.
     */
    private SignInHomeActivity target;

    public SignInHomeActivity_ViewBinding(SignInHomeActivity target) {
        // Searches the window's decor view, so ids are found anywhere in the activity's window.
        // The content view must already be set, otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so the same fields can be bound from a view other than the window's
     * decor.
     */
    public SignInHomeActivity_ViewBinding(SignInHomeActivity target, View source) {
        this.target = target;

        // Each lookup is required: if source has no view with the id, or the view is not of the
        // given class, the call throws, and the quoted field name appears in the error. Adding a
        // field therefore needs a line here and a matching null assignment in unbind.
        target.m_toolbar_img = Utils.findRequiredViewAsType(source, R.id.toolbar_img, "field 'm_toolbar_img'", ImageView.class);
        target.m_tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'm_tv_right'", TextView.class);
        target.m_tv_today_score = Utils.findRequiredViewAsType(source, R.id.tv_today_score, "field 'm_tv_today_score'", TextView.class);
        target.m_tv_account_score = Utils.findRequiredViewAsType(source, R.id.tv_account_score, "field 'm_tv_account_score'", TextView.class);
        target.m_tv_continuous_sign = Utils.findRequiredViewAsType(source, R.id.tv_continuous_sign, "field 'm_tv_continuous_sign'", TextView.class);
        target.m_tv_continuous_tips = Utils.findRequiredViewAsType(source, R.id.tv_continuous_tips, "field 'm_tv_continuous_tips'", TextView.class);
        target.m_tv_more_integral = Utils.findRequiredViewAsType(source, R.id.tv_more_integral, "field 'm_tv_more_integral'", TextView.class);
        target.m_ll_signinfo = Utils.findRequiredViewAsType(source, R.id.ll_signinfo, "field 'm_ll_signinfo'", LinearLayout.class);
        target.m_hsv_signinfo = Utils.findRequiredViewAsType(source, R.id.hsv_signinfo, "field 'm_hsv_signinfo'", HorizontalScrollView.class);
        target.m_iv_regular = Utils.findRequiredViewAsType(source, R.id.iv_regular, "field 'm_iv_regular'", ImageView.class);
        target.m_ll_no_sign = Utils.findRequiredViewAsType(source, R.id.ll_no_sign, "field 'm_ll_no_sign'", LinearLayout.class);
        target.m_ll_sign = Utils.findRequiredViewAsType(source, R.id.ll_sign, "field 'm_ll_sign'", LinearLayout.class);
        target.m_btn_goshop = Utils.findRequiredViewAsType(source, R.id.btn_goshop, "field 'm_btn_goshop'", Button.class);
        target.m_btn_invite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'm_btn_invite'", Button.class);
        target.m_btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'm_btn_share'", Button.class);
        target.m_btn_reward = Utils.findRequiredViewAsType(source, R.id.btn_reward, "field 'm_btn_reward'", Button.class);
        target.m_tv_shopping_detail = Utils.findRequiredViewAsType(source, R.id.tv_shopping_detail, "field 'm_tv_shopping_detail'", TextView.class);
        target.m_tv_shopping_score = Utils.findRequiredViewAsType(source, R.id.tv_shopping_score, "field 'm_tv_shopping_score'", TextView.class);
        target.m_tv_invite_detail = Utils.findRequiredViewAsType(source, R.id.tv_invite_detail, "field 'm_tv_invite_detail'", TextView.class);
        target.m_tv_invite_score = Utils.findRequiredViewAsType(source, R.id.tv_invite_score, "field 'm_tv_invite_score'", TextView.class);
        target.m_tv_share_score = Utils.findRequiredViewAsType(source, R.id.tv_share_score, "field 'm_tv_share_score'", TextView.class);
        target.m_tv_login_score = Utils.findRequiredViewAsType(source, R.id.tv_login_score, "field 'm_tv_login_score'", TextView.class);
        target.m_tv_remind_score = Utils.findRequiredViewAsType(source, R.id.tv_remind_score, "field 'm_tv_remind_score'", TextView.class);
        // The view with this id must be an android.widget.Switch or a subclass of it, or the type
        // check fails.
        target.m_switch_remind = Utils.findRequiredViewAsType(source, R.id.switch_remind, "field 'm_switch_remind'", Switch.class);
        target.m_ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'm_ll_content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's fields can still
        // be reached after the binding marks itself released.
        SignInHomeActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views. Any activity code that
        // reads these fields after unbind gets null.
        target.m_toolbar_img = null;
        target.m_tv_right = null;
        target.m_tv_today_score = null;
        target.m_tv_account_score = null;
        target.m_tv_continuous_sign = null;
        target.m_tv_continuous_tips = null;
        target.m_tv_more_integral = null;
        target.m_ll_signinfo = null;
        target.m_hsv_signinfo = null;
        target.m_iv_regular = null;
        target.m_ll_no_sign = null;
        target.m_ll_sign = null;
        target.m_btn_goshop = null;
        target.m_btn_invite = null;
        target.m_btn_share = null;
        target.m_btn_reward = null;
        target.m_tv_shopping_detail = null;
        target.m_tv_shopping_score = null;
        target.m_tv_invite_detail = null;
        target.m_tv_invite_score = null;
        target.m_tv_share_score = null;
        target.m_tv_login_score = null;
        target.m_tv_remind_score = null;
        target.m_switch_remind = null;
        target.m_ll_content = null;
    }
}
