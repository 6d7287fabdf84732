package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown shown as "HH:MM:SS": set the hours, minutes and seconds, then start it. It counts
 * down once a second and tells its listener when it starts, reaches zero, is stopped (taken off
 * the screen) or is given a negative time.
 */
public class EasyCountDownTextureView extends TextView {
    private static final long SECOND = 1000;

    private int mHour;
    private int mMinute;
    private int mSecond;
    /** Time left in milliseconds. */
    private long mLeftTime;
    private boolean mRunning;
    private EasyCountDownListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Each tick takes off a full second, whatever time actually passed between posts.
            mLeftTime -= SECOND;
            // At zero no further tick is posted, which ends the run; completion is reported, not
            // onCountDownStop.
            if (mLeftTime <= 0) {
                mLeftTime = 0;
                mRunning = false;
                showTime();
                if (mListener != null) {
                    mListener.onCountDownCompleted();
                }
                return;
            }
            showTime();
            postDelayed(this, SECOND);
        }
    };

    public EasyCountDownTextureView(Context context) {
        this(context, null);
    }

    public EasyCountDownTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime();
    }

    public void setTimeHour(int hour) {
        mHour = hour;
    }

    public void setTimeMinute(int minute) {
        mMinute = minute;
    }

    public void setTimeSecond(int second) {
        mSecond = second;
    }

    public void setEasyCountDownListener(EasyCountDownListener listener) {
        mListener = listener;
    }

    /** Starts counting down from the time set, dropping any countdown already running. */
    public void start() {
        // The pending tick is removed first, so two runs never count down at once.
        removeCallbacks(mTick);
        mRunning = false;
        // Any negative part is an error: the display shows 00:00:00 and neither start nor
        // completion is reported.
        if (mHour < 0 || mMinute < 0 || mSecond < 0) {
            mLeftTime = 0;
            showTime();
            if (mListener != null) {
                mListener.onCountDownTimeError();
            }
            return;
        }
        // Long arithmetic keeps large hour values from overflowing int; 1 h 2 min 3 s gives
        // (62*60+3)*1000 = 3,723,000 ms.
        mLeftTime = ((mHour * 60L + mMinute) * 60L + mSecond) * SECOND;
        showTime();
        if (mListener != null) {
            mListener.onCountDownStart();
        }
        // A zero time reports start and then completion at once, with no ticking.
        if (mLeftTime == 0) {
            if (mListener != null) {
                mListener.onCountDownCompleted();
            }
            return;
        }
        mRunning = true;
        postDelayed(mTick, SECOND);
    }

    /** Stops a running countdown and reports the time left. */
    public void stop() {
        // Stop is reported only for a running countdown, so detaching after completion or an error
        // reports nothing.
        if (!mRunning) {
            return;
        }
        removeCallbacks(mTick);
        mRunning = false;
        if (mListener != null) {
            mListener.onCountDownStop(mLeftTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    private void showTime() {
        // Hours are not wrapped at 24, so 100 hours shows as 100:00:00.
        long seconds = mLeftTime / SECOND;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    public interface EasyCountDownListener {
        void onCountDownStart();

        void onCountDownTimeError();

        void onCountDownStop(long leftTime);

        void onCountDownCompleted();
    }
}
