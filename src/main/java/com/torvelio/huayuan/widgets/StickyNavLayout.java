/*
 * onMeasure sizes the pager to the layout height less the tab bar. onLayout records mTopHeight as
 * the tab bar's top, and scrollTo clamps all scrolling to the range 0 to mTopHeight.
 * onInterceptTouchEvent decides whether to take a gesture from its direction, the scroll position
 * and the child under the finger. Once mDragging is set, onTouchEvent turns finger movement into
 * scrollBy, which goes through the clamped scrollTo. scrollTo also reports the scroll fraction and
 * any change in the stick state.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.torvelio.huayuan.R;

/**
 * A vertical layout of a top part, a tab bar (id_stickynavlayout_indicator) and a pager
 * (id_stickynavlayout_viewpager). The pager is as tall as the layout less the tab bar; an upward
 * drag first scrolls the top part away until the tab bar sticks at the top, and only then do the
 * pages scroll. A downward drag brings the top part back once the page under the finger is at its
 * own top.
 */
public class StickyNavLayout extends LinearLayout {
    private View mIndicator;
    private View mViewPager;
    /**
     * The scroll distance at which the tab bar reaches the top; it is set again on every layout
     * pass.
     */
    private int mTopHeight;
    private final int mTouchSlop;
    private float mDownY;
    private float mLastY;
    private float mDownX;
    private boolean mDragging;
    /**
     * The last stick state reported, so isStick fires only when the state changes.
     */
    private boolean mStick;
    private onStickStateChangeListener mListener;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStickStateChangeListener(onStickStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mIndicator = findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = findViewById(R.id.id_stickynavlayout_viewpager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A layout 1000 px tall with a 100 px tab bar gives a pager 900 px tall.
        int pagerHeight = getMeasuredHeight() - (mIndicator != null ? mIndicator.getMeasuredHeight() : 0);
        if (mViewPager != null && pagerHeight > 0) {
            ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
            // The second measure pass only runs when the height actually changes, so later
            // measures do not repeat it.
            if (lp.height != pagerHeight) {
                lp.height = pagerHeight;
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The tab bar's top equals the height of everything above it, which is how far the layout
        // may scroll.
        mTopHeight = mIndicator != null ? mIndicator.getTop() : 0;
        // If a layout change shrank the top part, the scroll is pulled back into range.
        if (getScrollY() > mTopHeight) {
            scrollTo(0, mTopHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // The drag must pass the touch slop and be more vertical than horizontal, which
                // leaves sideways swipes to the pager.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
                    boolean up = dy < 0;
                    // An upward drag is taken while the top part is not fully hidden. A downward
                    // drag is taken only when the layout is scrolled and nothing under the finger
                    // can scroll up. The finger's y is shifted by getScrollY into content
                    // coordinates.
                    if ((up && getScrollY() < mTopHeight)
                            || (!up && getScrollY() > 0 && !canScrollUpAt(this, ev.getX(), ev.getY() + getScrollY()))) {
                        mDragging = true;
                        // The baseline is reset here so the first scroll step measures from this
                        // point, not from the down point.
                        mLastY = ev.getY();
                    }
                }
                break;
            default:
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent; the flag is
        // cleared on the next down, on up or on cancel.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down, so the layout handles the drag from
                // this point.
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // A finger moving up gives a positive delta, which scrolls the content up.
                scrollBy(0, (int) (mLastY - y));
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // With mTopHeight 400, a requested y of 520 becomes 400 and a requested y of -30 becomes
        // 0.
        y = Math.max(0, Math.min(y, mTopHeight));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
        // The fraction is reported even when y did not change; 200 of 400 gives 0.5.
        if (mListener != null && mTopHeight > 0) {
            mListener.scrollPercent(y / (float) mTopHeight);
        }
        // When mTopHeight is 0 the layout never sticks.
        boolean stick = mTopHeight > 0 && y == mTopHeight;
        if (stick != mStick) {
            mStick = stick;
            if (mListener != null) {
                mListener.isStick(stick);
            }
        }
    }

    /** Whether a view under the point (in the group's content coordinates) can still scroll up. */
    private static boolean canScrollUpAt(ViewGroup group, float x, float y) {
        // The search runs from the last child to the first, so the child drawn on top is checked
        // first.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != VISIBLE || x < child.getLeft() || x >= child.getRight()
                    || y < child.getTop() || y >= child.getBottom()) {
                continue;
            }
            // A direction of -1 asks whether the view can still scroll toward its top.
            if (child.canScrollVertically(-1)) {
                return true;
            }
            if (child instanceof ViewGroup) {
                ViewGroup inner = (ViewGroup) child;
                // The point is moved into the inner group's coordinates, including its scroll
                // offset, and the first child that is hit decides the result.
                return canScrollUpAt(inner, x - child.getLeft() + inner.getScrollX(), y - child.getTop() + inner.getScrollY());
            }
            return false;
        }
        return false;
    }

    public interface onStickStateChangeListener {
        void isStick(boolean stick);

        void scrollPercent(float percent);
    }
}
