/*
 * Passes each change of the ScrollView's scroll offset to one optional listener.
 */
package com.torvelio.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView inside a PullToRefreshLayout; reports every scroll to its listener.
 */
public class PullableScrollView extends ScrollView {
    private OnScrollViewChange mOnScrollViewChange;

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollViewChange(OnScrollViewChange listener) {
        mOnScrollViewChange = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The scroll position is already updated when the listener runs.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollViewChange != null) {
            mOnScrollViewChange.onChange(l, t, oldl, oldt);
        }
    }

    public interface OnScrollViewChange {
        /**
         * l and t are the new horizontal and vertical offsets, oldl and oldt the previous ones.
         */
        void onChange(int l, int t, int oldl, int oldt);
    }
}
