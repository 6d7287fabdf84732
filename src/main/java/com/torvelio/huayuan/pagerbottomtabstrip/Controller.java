/*
 * Builds the bottom tab strip's views from a list of Tab descriptions and keeps which tab is
 * selected. The constructor clears the layout, adds one equal-width item per Tab (an icon over a
 * label) and then selects the first tab. setSelect repaints every tab from the selected index. A
 * tap goes through onTabClick, which tells each listener either onRepeatClick or onSelected. The
 * Tab objects come from the builder and get their icon and label views here, so setSelect works
 * only after construction.
 */
package com.torvelio.huayuan.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.huayuan.pagerbottomtabstrip.listener.OnTabItemSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps which tab is selected, draws the tabs accordingly and tells the listeners about taps.
 */
public class Controller {

    /**
     * Static description of one tab plus the two views made for it; icon and label stay null until
     * the Controller constructor fills them.
     */
    static class Tab {
        final int normalIcon;
        final int selectedIcon;
        final String text;
        final int selectedColor;
        ImageView icon;
        TextView label;

        Tab(int normalIcon, int selectedIcon, String text, int selectedColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.selectedColor = selectedColor;
        }
    }

    private static final int NORMAL_COLOR = Color.GRAY;

    private final List<Tab> tabs;
    private final List<OnTabItemSelectListener> listeners = new ArrayList<>();
    /**
     * Index of the shown tab; it is -1 until the first setSelect and stays -1 when there are no
     * tabs.
     */
    private int selected = -1;

    Controller(PagerBottomTabLayout layout, List<Tab> tabs) {
        this.tabs = tabs;
        Context context = layout.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        layout.removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            tab.icon = new ImageView(context);
            tab.icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The icon is 24 dp square: at density 2.0 that is 48 by 48 pixels.
            item.addView(tab.icon, new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density)));
            tab.label = new TextView(context);
            tab.label.setText(tab.text);
            tab.label.setTextSize(12);
            item.addView(tab.label, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(index);
                }
            });
            // Width 0 with weight 1 shares the row equally, so three tabs each take a third.
            layout.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) {
            setSelect(0);
        }
    }

    public void addTabItemClickListener(OnTabItemSelectListener listener) {
        listeners.add(listener);
    }

    /**
     * Shows the tab at index as the selected one; the listeners are not told.
     */
    public void setSelect(int index) {
        selected = index;
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean on = i == index;
            tab.icon.setImageResource(on ? tab.selectedIcon : tab.normalIcon);
            tab.label.setTextColor(on ? tab.selectedColor : NORMAL_COLOR);
        }
    }

    private void onTabClick(int index) {
        Object tag = tabs.get(index).text;
        // A tap on the current tab only reports the repeat and leaves the look unchanged.
        if (index == selected) {
            for (OnTabItemSelectListener listener : listeners) {
                listener.onRepeatClick(index, tag);
            }
            return;
        }
        // The tab is repainted before the listeners run, so they already see the new selection.
        setSelect(index);
        for (OnTabItemSelectListener listener : listeners) {
            listener.onSelected(index, tag);
        }
    }
}
