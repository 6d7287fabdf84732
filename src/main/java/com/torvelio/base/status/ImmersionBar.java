package com.torvelio.base.status;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar of a screen whose content reaches under it: ImmersionBar.with(activity)
 * .statusBarColor(R.color.x) or .transparentStatusBar(), then .init().
 */
public class ImmersionBar {
    private final Activity mActivity;
    private int mColor = Color.TRANSPARENT;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    /**
     * A new builder each call; nothing reaches the window until init.
     */
    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(int colorRes) {
        // The resource is resolved here, so the theme at this moment decides the colour.
        mColor = mActivity.getResources().getColor(colorRes);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mColor = Color.TRANSPARENT;
        return this;
    }

    /**
     * The colour is set on the window itself, so there is no stand-in view under the status bar
     * to remove; kept for the callers' chains.
     */
    public ImmersionBar removeSupportView() {
        return this;
    }

    /** Lays the content out under the status bar and gives the bar its colour (Android 5+; translucent on 4.4). */
    public void init() {
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= 21) {
            // setStatusBarColor only takes effect with FLAG_TRANSLUCENT_STATUS cleared and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Replaces every system UI flag on the decor view. LAYOUT_STABLE keeps the insets
            // fixed while bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(mColor);
        } else {
            // Before API 21 there is no status bar colour, so the chosen colour is ignored there.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
