/*
 * Binds the views of MineFragment's layout to the fragment's fields and releases them. The only
 * constructor takes the fragment and a root view that already holds the inflated layout, looks up
 * 31 views by id and assigns each to a field. unbind nulls the same 31 fields and detaches this
 * binder from the fragment, so it must come after binding and run only once.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.huayuan.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. The constructor sets it, and unbind sets it to null, which is how
     * a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * source must be the root of the inflated layout, since every lookup searches only under it; a
     * view placed outside it is not found.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws with the quoted field description when the id is
        // absent under source or the view is not of the given class. A layout edit that drops or
        // retypes a view therefore fails here at bind time instead of later.
        target.mine_lr_setting = Utils.findRequiredViewAsType(source, R.id.mine_lr_setting, "field 'mine_lr_setting'", ImageView.class);
        target.mine_ll_yuer = Utils.findRequiredViewAsType(source, R.id.mine_ll_yuer, "field 'mine_ll_yuer'", LinearLayout.class);
        target.mine_myorder = Utils.findRequiredViewAsType(source, R.id.mine_myorder, "field 'mine_myorder'", LinearLayout.class);
        target.mine_ll_yjfk = Utils.findRequiredViewAsType(source, R.id.mine_ll_yjfk, "field 'mine_ll_yjfk'", LinearLayout.class);
        target.mine_ll_hsdd = Utils.findRequiredViewAsType(source, R.id.mine_ll_hsdd, "field 'mine_ll_hsdd'", LinearLayout.class);
        target.mine_ll_mycollect = Utils.findRequiredViewAsType(source, R.id.mine_ll_mycollect, "field 'mine_ll_mycollect'", LinearLayout.class);
        target.mine_ll_tjyj = Utils.findRequiredViewAsType(source, R.id.mine_ll_tjyj, "field 'mine_ll_tjyj'", LinearLayout.class);
        target.mine_ll_yhq = Utils.findRequiredViewAsType(source, R.id.mine_ll_yhq, "field 'mine_ll_yhq'", LinearLayout.class);
        target.mine_ll_shdz = Utils.findRequiredViewAsType(source, R.id.mine_ll_shdz, "field 'mine_ll_shdz'", LinearLayout.class);
        target.mine_ll_wxdd = Utils.findRequiredViewAsType(source, R.id.mine_ll_wxdd, "field 'mine_ll_wxdd'", LinearLayout.class);
        target.mine_ll_lljl = Utils.findRequiredViewAsType(source, R.id.mine_ll_lljl, "field 'mine_ll_lljl'", LinearLayout.class);
        // The avatar field expects the base module's CircleImageView, so changing that view in the
        // layout to a plain ImageView fails this type check.
        target.mine_heard_img = Utils.findRequiredViewAsType(source, R.id.mine_heard_img, "field 'mine_heard_img'", CircleImageView.class);
        target.mine_tv_loginregister = Utils.findRequiredViewAsType(source, R.id.mine_tv_loginregister, "field 'mine_tv_loginregister'", TextView.class);
        target.mine_tv_header_name = Utils.findRequiredViewAsType(source, R.id.mine_tv_header_name, "field 'mine_tv_header_name'", TextView.class);
        target.mine_tv_money = Utils.findRequiredViewAsType(source, R.id.mine_tv_money, "field 'mine_tv_money'", TextView.class);
        target.mine_coupons_tv_sl = Utils.findRequiredViewAsType(source, R.id.mine_coupons_tv_sl, "field 'mine_coupons_tv_sl'", TextView.class);
        target.mine_tv_dfk_order_sl = Utils.findRequiredViewAsType(source, R.id.mine_tv_dfk_order_sl, "field 'mine_tv_dfk_order_sl'", TextView.class);
        target.mine_tv_dfh_order_sl = Utils.findRequiredViewAsType(source, R.id.mine_tv_dfh_order_sl, "field 'mine_tv_dfh_order_sl'", TextView.class);
        target.mine_tv_dsh_order_sl = Utils.findRequiredViewAsType(source, R.id.mine_tv_dsh_order_sl, "field 'mine_tv_dsh_order_sl'", TextView.class);
        target.mine_tv_dpj_order_sl = Utils.findRequiredViewAsType(source, R.id.mine_tv_dpj_order_sl, "field 'mine_tv_dpj_order_sl'", TextView.class);
        target.mine_tv_sqsh_order_sl = Utils.findRequiredViewAsType(source, R.id.mine_tv_sqsh_order_sl, "field 'mine_tv_sqsh_order_sl'", TextView.class);
        target.mine_ll_phone = Utils.findRequiredViewAsType(source, R.id.mine_ll_phone, "field 'mine_ll_phone'", LinearLayout.class);
        target.mine_ll_order_tksh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_tksh, "field 'mine_ll_order_tksh'", LinearLayout.class);
        target.mine_ll_order_dpj = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dpj, "field 'mine_ll_order_dpj'", LinearLayout.class);
        target.mine_ll_order_dsh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dsh, "field 'mine_ll_order_dsh'", LinearLayout.class);
        target.mine_ll_order_dfh = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dfh, "field 'mine_ll_order_dfh'", LinearLayout.class);
        target.mine_ll_order_dfk = Utils.findRequiredViewAsType(source, R.id.mine_ll_order_dfk, "field 'mine_ll_order_dfk'", LinearLayout.class);
        // Field and id names differ here: the field m_tv_sign_in reads R.id.tv_sign_in, and the
        // message text names the field, not the id. Renaming either side means updating this line.
        target.m_tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'm_tv_sign_in'", TextView.class);
        // Likewise, homepagePullrefresh is bound from R.id.mine_pullrefresh.
        target.homepagePullrefresh = Utils.findRequiredViewAsType(source, R.id.mine_pullrefresh, "field 'homepagePullrefresh'", PullToRefreshLayout.class);
        target.mine_ll_integral = Utils.findRequiredViewAsType(source, R.id.mine_ll_integral, "field 'mine_ll_integral'", LinearLayout.class);
        target.mine_tv_integral = Utils.findRequiredViewAsType(source, R.id.mine_tv_integral, "field 'mine_tv_integral'", TextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second call finds target already null and throws, so the owner must call unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared through a local copy before the fields are nulled, so the binder holds no
        // reference to the fragment once unbind returns.
        this.target = null;

        // Nulling every field removes the fragment's references to these views, and fragment code
        // that reads them afterwards sees null. Keep this list in step with the constructor when a
        // view is added.
        target.mine_lr_setting = null;
        target.mine_ll_yuer = null;
        target.mine_myorder = null;
        target.mine_ll_yjfk = null;
        target.mine_ll_hsdd = null;
        target.mine_ll_mycollect = null;
        target.mine_ll_tjyj = null;
        target.mine_ll_yhq = null;
        target.mine_ll_shdz = null;
        target.mine_ll_wxdd = null;
        target.mine_ll_lljl = null;
        target.mine_heard_img = null;
        target.mine_tv_loginregister = null;
        target.mine_tv_header_name = null;
        target.mine_tv_money = null;
        target.mine_coupons_tv_sl = null;
        target.mine_tv_dfk_order_sl = null;
        target.mine_tv_dfh_order_sl = null;
        target.mine_tv_dsh_order_sl = null;
        target.mine_tv_dpj_order_sl = null;
        target.mine_tv_sqsh_order_sl = null;
        target.mine_ll_phone = null;
        target.mine_ll_order_tksh = null;
        target.mine_ll_order_dpj = null;
        target.mine_ll_order_dsh = null;
        target.mine_ll_order_dfh = null;
        target.mine_ll_order_dfk = null;
        target.m_tv_sign_in = null;
        target.homepagePullrefresh = null;
        target.mine_ll_integral = null;
        target.mine_tv_integral = null;
    }
}
