/*
 * Auto-plays a ViewPager that it creates and fills itself, and keeps an optional point hint view
 * in step with the selected page. One Runnable posted on this view advances the page and reposts
 * itself. play() is the single place that cancels and restarts it, and it is called when the
 * delay, the adapter or the window attachment changes. The hint is refreshed on every page
 * selection and whenever the adapter or the hint view is replaced.
 */
package com.torvelio.base.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.torvelio.base.rollviewpager.hintview.ColorPointHintView;

/**
 * A banner: a ViewPager that moves on to the next page every play delay (back to the first after
 * the last) while it is on screen, with a row of points at the bottom marking the current page.
 */
public class RollPagerView extends RelativeLayout {
    private ViewPager mViewPager;
    private ColorPointHintView mHintView;
    /**
     * Milliseconds between pages; 0 or less turns auto-play off.
     */
    private int mDelay;
    private final Runnable mPlayNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = mViewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps past the last page: with 3 pages, item 2 goes to (2 + 1) % 3 = 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % adapter.getCount());
            }
            // Reposts even when there are fewer than two pages; only play() and detaching stop the
            // cycle.
            postDelayed(this, mDelay);
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                showHint();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /** Time in milliseconds each page stays before the next one. */
    public void setPlayDelay(int delay) {
        mDelay = delay;
        play();
    }

    public void setHintView(ColorPointHintView hintView) {
        if (mHintView != null) {
            removeView(mHintView);
        }
        mHintView = hintView;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, lp);
        showHint();
    }

    public void setAdapter(PagerAdapter adapter) {
        mViewPager.setAdapter(adapter);
        showHint();
        play();
    }

    private void showHint() {
        if (mHintView != null && mViewPager.getAdapter() != null) {
            mHintView.setCurrent(mViewPager.getAdapter().getCount(), mViewPager.getCurrentItem());
        }
    }

    private void play() {
        // Cancelling first keeps a single pending step, so repeated calls never stack timers.
        removeCallbacks(mPlayNext);
        if (mDelay > 0 && isAttachedToWindow()) {
            postDelayed(mPlayNext, mDelay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle while off screen; onAttachedToWindow starts it again.
        removeCallbacks(mPlayNext);
        super.onDetachedFromWindow();
    }
}
