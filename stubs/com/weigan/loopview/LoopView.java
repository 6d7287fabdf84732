// Stands in for LoopView (com.weigan.loopview.LoopView): own replacement written from the app's
// calls, on the framework's wheel picker (android.widget.NumberPicker): setItems() fills the
// wheel, the listener hears each item the wheel settles on, getSelectedItem() gives the index
// shown in the middle, and setNotLoop() stops the wheel wrapping from the last item to the first.
package com.weigan.loopview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    private boolean loop = true;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // the items are chosen by turning the wheel, not typed
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setListener(OnItemSelectedListener listener) {
        // Fires for each item passed while turning; LoopView tells only where it stops.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }

    public void setNotLoop() {
        loop = false;
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items) {
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(items.size() - 1, 0));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setValue(0);
        setWrapSelectorWheel(loop);
    }

    public int getSelectedItem() {
        return getValue();
    }
}
