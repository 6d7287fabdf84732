/*
 * Looks up the three views that the fragment's @BindView fields name in the inflated layout,
 * assigns them to those fields, and sets them back to null on unbind. Each lookup is required, so
 * a missing id or a wrong view type fails during binding.
 */
package com.torvelio.huayuan.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.huayuan.R;

public class HasBeenUseFragment_ViewBinding implements Unbinder {
    private HasBeenUseFragment target;

    public HasBeenUseFragment_ViewBinding(HasBeenUseFragment target, View source) {
        this.target = target;

        target.touse_list = Utils.findRequiredViewAsType(source, R.id.touse_list, "field 'touse_list'", ListView.class);
        target.yhq_ll_null = Utils.findRequiredViewAsType(source, R.id.yhq_ll_null, "field 'yhq_ll_null'", LinearLayout.class);
        target.mine_coupons_tv_golqzx = Utils.findRequiredViewAsType(source, R.id.mine_coupons_tv_golqzx, "field 'mine_coupons_tv_golqzx'", TextView.class);
    }

    @Override
    public void unbind() {
        HasBeenUseFragment target = this.target;
        // A second unbind call throws here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Drops the reference before clearing the fields, so this binding no longer holds the
        // fragment.
        this.target = null;

        target.touse_list = null;
        target.yhq_ll_null = null;
        target.mine_coupons_tv_golqzx = null;
    }
}
