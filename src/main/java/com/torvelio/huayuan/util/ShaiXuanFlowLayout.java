package com.torvelio.huayuan.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The filter screen's single-choice chips: a TourismFlowLayout.
 */
public class ShaiXuanFlowLayout extends TourismFlowLayout {
    /**
     * Adds nothing to TourismFlowLayout; all behaviour comes from the parent.
     */
    public ShaiXuanFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
