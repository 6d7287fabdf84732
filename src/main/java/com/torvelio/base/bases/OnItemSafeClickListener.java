package com.torvelio.base.bases;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

/**
 * Item click listener that ignores a repeated click within a second of the last one it let through.
 */
public abstract class OnItemSafeClickListener implements AdapterView.OnItemClickListener {
    /**
     * Each listener instance keeps its own time, so separate lists do not block each other.
     */
    private static final long MIN_CLICK_DELAY = 1000;
    /**
     * Starts one delay in the past, so the first click passes even at an uptime near 0. Example:
     * at 500, 500 - (-1000) = 1500 >= 1000.
     */
    private long mLastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uptime does not jump when the wall clock is changed.
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY) {
            mLastClickTime = now;
            safeClick(parent, view, position, id);
        }
    }

    public abstract void safeClick(AdapterView<?> parent, View view, int position, long id);
}
