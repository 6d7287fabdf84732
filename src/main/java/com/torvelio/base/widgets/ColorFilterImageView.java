/*
 * Multiplies the image by gray while the view is pressed and removes the filter otherwise.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that darkens while pressed.
 */
public class ColorFilterImageView extends ImageView {
    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            // Color.GRAY is 0x888888, so each channel drops to about 53 percent.
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
