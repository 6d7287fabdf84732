/*
 * resetHeight stores a page index and requests a layout. onMeasure then finds that page's fragment
 * view through pageAt, measures it with unlimited height and forces the pager to exactly that
 * height. If no view is found, the parent's height spec is passed through unchanged.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager of fragment pages that takes the height of the page resetHeight last named, so it
 * can sit inside a scrolling parent.
 */
public class ViewpagerTab extends ViewPager {
    private int mCurrent;

    public ViewpagerTab(Context context) {
        super(context);
    }

    public ViewpagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the pager to the page at position. */
    public void resetHeight(int position) {
        mCurrent = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // mCurrent starts at 0, so page 0 sizes the pager until resetHeight names another page.
        View page = pageAt(mCurrent);
        if (page != null) {
            // An UNSPECIFIED height lets the page report the full height of its content.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private View pageAt(int position) {
        PagerAdapter adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return null;
        }
        Fragment fragment = null;
        if (adapter instanceof FragmentPagerAdapter) {
            // The fragment comes from the adapter's getItem, and its view only counts if it is
            // attached to this pager.
            fragment = ((FragmentPagerAdapter) adapter).getItem(position);
        } else if (adapter instanceof FragmentStatePagerAdapter) {
            fragment = ((FragmentStatePagerAdapter) adapter).getItem(position);
        }
        View view = fragment != null ? fragment.getView() : null;
        // Only a view that is a direct child of this pager is used; a fragment with no view, or a
        // view elsewhere, gives null.
        return view != null && view.getParent() == this ? view : null;
    }
}
