package com.torvelio.huayuan.order.logisticsui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The logistics section of an order: its rows stacked top to bottom.
 */
public class LogisticsInformationView extends LinearLayout {

    public LogisticsInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without vertical orientation a LinearLayout lays its rows out side by side.
        setOrientation(VERTICAL);
    }
}
