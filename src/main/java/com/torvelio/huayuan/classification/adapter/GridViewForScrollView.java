package com.torvelio.huayuan.classification.adapter;

import android.content.Context;
import android.util.AttributeSet;

import com.torvelio.base.widgets.ScrollGridView;

/**
 * A GridView as tall as all its rows, for a grid inside a list row.
 */
public class GridViewForScrollView extends ScrollGridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
