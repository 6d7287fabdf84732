package com.torvelio.huayuan.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * Drop-down list under an anchor view: one row per item, showing the item's toString(). The list
 * is read again each time the popup is shown, so the caller may refill it in between.
 */
public class SpinerPopWindow<T> extends PopupWindow {
    private ArrayAdapter<T> mAdapter;

    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        ListView listView = new ListView(context);
        // The adapter wraps the caller's list, so changes to that list show after the next notify.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, list);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(clickListener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Focusable, so the popup receives key events, including back to dismiss it; a touch
        // outside also closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void showAsDropDown(android.view.View anchor) {
        // Refreshing first makes the rows match the list as it is now. Only this overload
        // refreshes; other show calls keep the rows from the last notify.
        mAdapter.notifyDataSetChanged();
        super.showAsDropDown(anchor);
    }
}
