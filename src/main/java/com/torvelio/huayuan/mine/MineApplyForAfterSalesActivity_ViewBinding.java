/*
 * Connects the activity's view fields to the views in its layout. The constructor looks up every
 * field by resource id under a root view and casts it to the field's type, and unbind sets the
 * same fields back to null. The one-argument constructor uses the activity window's decor view as
 * that root. unbind may run only once per binding.
 */
package com.torvelio.huayuan.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class MineApplyForAfterSalesActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards, and unbind checks for that.
     */
    private MineApplyForAfterSalesActivity target;

    public MineApplyForAfterSalesActivity_ViewBinding(MineApplyForAfterSalesActivity target) {
        // Uses the whole window's decor view as the root, so every id can be found once the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public MineApplyForAfterSalesActivity_ViewBinding(MineApplyForAfterSalesActivity target, View source) {
        this.target = target;

        // Each lookup needs the view to exist with the expected type; the quoted text names the
        // field in the error raised otherwise.
        target.applyfor_aftersales_recyclerview = Utils.findRequiredViewAsType(source, R.id.applyfor_aftersales_recyclerview, "field 'applyfor_aftersales_recyclerview'", RecyclerView.class);
        target.apply_sales_ll_select_why = Utils.findRequiredViewAsType(source, R.id.apply_sales_ll_select_why, "field 'apply_sales_ll_select_why'", LinearLayout.class);
        target.apply_sales_tv_select_why = Utils.findRequiredViewAsType(source, R.id.apply_sales_tv_select_why, "field 'apply_sales_tv_select_why'", TextView.class);
        target.sales_ll_select_return_way = Utils.findRequiredViewAsType(source, R.id.sales_ll_select_return_way, "field 'sales_ll_select_return_way'", LinearLayout.class);
        target.sales_tv_select_return_way = Utils.findRequiredViewAsType(source, R.id.sales_tv_select_return_way, "field 'sales_tv_select_return_way'", TextView.class);
        target.apply_sales_money = Utils.findRequiredViewAsType(source, R.id.apply_sales_money, "field 'apply_sales_money'", TextView.class);
        target.apply_sales_et_describe = Utils.findRequiredViewAsType(source, R.id.apply_sales_et_describe, "field 'apply_sales_et_describe'", EditText.class);
        target.apply_sales_btn_submit = Utils.findRequiredViewAsType(source, R.id.apply_sales_btn_submit, "field 'apply_sales_btn_submit'", Button.class);
        target.mRvCheckPhoto = Utils.findRequiredViewAsType(source, R.id.rv_check_photo, "field 'mRvCheckPhoto'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MineApplyForAfterSalesActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropped before the fields are cleared, so the binding no longer holds the activity.
        this.target = null;

        target.applyfor_aftersales_recyclerview = null;
        target.apply_sales_ll_select_why = null;
        target.apply_sales_tv_select_why = null;
        target.sales_ll_select_return_way = null;
        target.sales_tv_select_return_way = null;
        target.apply_sales_money = null;
        target.apply_sales_et_describe = null;
        target.apply_sales_btn_submit = null;
        target.mRvCheckPhoto = null;
    }
}
