package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.torvelio.base.widgets.ScrollGridView;

/**
 * A GridView that does not scroll itself: it measures as tall as all its rows.
 */
public class NoScrollGridView extends ScrollGridView {

    /**
     * All behaviour comes from ScrollGridView; this class adds none.
     */
    public NoScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
