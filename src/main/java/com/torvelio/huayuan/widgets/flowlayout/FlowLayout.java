package com.torvelio.huayuan.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.torvelio.huayuan.widgets.MyViewGroup;

/**
 * Lays its children out in rows, wrapping to a new row at the right edge.
 */
public class FlowLayout extends MyViewGroup {

    /**
     * Behaves exactly as MyViewGroup; TagFlowLayout and TagAdapter refer to this type.
     */
    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
