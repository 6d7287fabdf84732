/*
 * A WebView that lets the base class process each touch event and logs what it returned, but
 * always reports the event as unconsumed, so parent views stay free to handle the gesture.
 */
package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.torvelio.base.utils.LogFxs;

public class NoTouchWebView extends WebView {

    public NoTouchWebView(Context context) {
        super(context);
    }

    public NoTouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoTouchWebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler runs inside the log call, so the page still reacts to the touch even
        // though false is returned.
        LogFxs.d("touchevent","touchevent"+super.onTouchEvent(event));
        return false;
    }
}
