package com.torvelio.base.bases;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that ignores a repeated click within a second of the last one it let through.
 */
public abstract class SafeClickListener implements View.OnClickListener {
    /**
     * Each button's listener keeps its own time, so different buttons do not block each other.
     */
    private static final long MIN_CLICK_DELAY = 1000;
    /**
     * One delay in the past lets the very first click through at any uptime.
     */
    private long mLastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - mLastClickTime >= MIN_CLICK_DELAY) {
            mLastClickTime = now;
            safeClick(v);
        }
    }

    public abstract void safeClick(View v);
}
