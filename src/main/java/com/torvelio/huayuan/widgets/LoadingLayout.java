/*
 * The children inflated from XML are hidden at onFinishInflate, and a centered ProgressBar is
 * added after them. showContent reverses this by hiding the bar and showing every other child.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a page's content and shows a loading indicator in its place until showContent() is called.
 */
public class LoadingLayout extends FrameLayout {
    private ProgressBar mLoadingView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs before the bar is added, so it only hides the inflated children.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(GONE);
        }
        mLoadingView = new ProgressBar(getContext());
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child except the bar becomes visible, including any that were set to gone on
            // purpose.
            child.setVisibility(child == mLoadingView ? GONE : VISIBLE);
        }
    }
}
