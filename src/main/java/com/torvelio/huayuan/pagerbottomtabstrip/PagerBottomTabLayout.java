package com.torvelio.huayuan.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The bottom tab strip: a row of equal tabs, each an icon over a text, built through builder().
 */
public class PagerBottomTabLayout extends LinearLayout {

    public PagerBottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The tabs sit in a row; Controller gives each one an equal weight.
        setOrientation(HORIZONTAL);
    }

    /**
     * Each call starts an empty builder. Its build() replaces any tabs already in this layout.
     */
    public TabStripBuild builder() {
        return new TabStripBuild(this);
    }
}
