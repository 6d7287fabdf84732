/*
 * Shows up to three NumberPicker wheels in a dialog pinned to the bottom of the screen, and
 * reports the index chosen on each wheel when the submit view is tapped. setPicker stores the
 * lists and fills every wheel from index 0. With linkage on, the value listeners refill wheel 2
 * from options2Items at wheel 1's index, and wheel 3 from options3Items at both indices. Without
 * linkage, wheels 2 and 3 keep the lists under index 0 that setPicker gave them. Every fill goes
 * through fillWheel, which turns a wheel back to its first entry and applies the shared cyclic
 * flag.
 */
package com.torvelio.huayuan.widgets.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.pickerview.utils.PickerViewAnimateUtil;

import java.util.Collections;
import java.util.List;

/**
 * Picker of up to three wheels shown at the bottom of the screen, e.g. province, city and
 * district. With linkage the second wheel lists the items under the first wheel's choice and the
 * third those under the second's. Confirm reports the index chosen on each wheel.
 */
public class OptionsPickerView<T> {

    private final Context context;
    private final Dialog dialog;
    private final View contentView;
    private final TextView tvTitle;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    /**
     * Empty until setPicker runs, so submit reports nothing before the picker has data. setPicker
     * must get a non-null list, since fillWheel reads its size.
     */
    private List<T> options1Items = Collections.emptyList();
    /**
     * Null hides wheel 2 and makes fillWheel2 do nothing. With linkage, entry i lists the choices
     * under options1Items entry i.
     */
    private List<List<T>> options2Items;
    /**
     * Null hides wheel 3 and makes fillWheel3 do nothing. With linkage, entry [i][j] lists the
     * choices under wheel 1 index i and wheel 2 index j.
     */
    private List<List<List<T>>> options3Items;
    private boolean linkage;
    /**
     * Stored so that every later fillWheel applies it too, not only the wheels as they stand when
     * setCyclic runs.
     */
    private boolean cyclic = true;
    private String label1 = "";
    private String label2 = "";
    private OnOptionsSelectListener optionsSelectListener;

    public OptionsPickerView(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.MyDialog);
        contentView = LayoutInflater.from(context).inflate(R.layout.pickerview_options, null, false);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        tvTitle = (TextView) contentView.findViewById(R.id.pickerview_options_tv_title);
        wheel1 = (NumberPicker) contentView.findViewById(R.id.pickerview_options_wheel1);
        wheel2 = (NumberPicker) contentView.findViewById(R.id.pickerview_options_wheel2);
        wheel3 = (NumberPicker) contentView.findViewById(R.id.pickerview_options_wheel3);

        contentView.findViewById(R.id.pickerview_options_tv_cancel).setOnClickListener(v -> dialog.dismiss());
        contentView.findViewById(R.id.pickerview_options_tv_submit).setOnClickListener(v -> {
            dialog.dismiss();
            // with nothing to choose from there is no index to report
            if (optionsSelectListener != null && !options1Items.isEmpty()) {
                // A wheel hidden by a null list still reports its own getValue here, so that index
                // carries no choice.
                optionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
            }
        });
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                fillWheel2(newVal);
                // Wheel 3 gets the list for wheel 2's index 0, because fillWheel2 has just turned
                // wheel 2 back to its first entry.
                fillWheel3(newVal, 0);
            }
        });
        wheel2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (linkage) {
                // Wheel 1's current value picks the outer list. For example, wheel 1 at 2 and
                // wheel 2 moved to 1 shows options3Items.get(2).get(1).
                fillWheel3(wheel1.getValue(), newVal);
            }
        });
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items, boolean linkage) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        this.linkage = linkage;
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        fillWheel(wheel1, options1Items, label1);
        // Both follow index 0, the value fillWheel has just given wheel 1. These calls run even
        // without linkage, so unlinked wheels 2 and 3 show options2Items.get(0) and
        // options3Items.get(0).get(0).
        fillWheel2(0);
        fillWheel3(0, 0);
    }

    public void setLabels(String label1, String label2) {
        this.label1 = label1;
        this.label2 = label2;
        // Refilling wheel 1 turns it back to index 0, so wheel 2 is then refilled for index 0 with
        // label2 appended.
        fillWheel(wheel1, options1Items, label1);
        fillWheel2(wheel1.getValue());
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        wheel1.setWrapSelectorWheel(cyclic);
        wheel2.setWrapSelectorWheel(cyclic);
        wheel3.setWrapSelectorWheel(cyclic);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener optionsSelectListener) {
        this.optionsSelectListener = optionsSelectListener;
    }

    public void show() {
        dialog.show();
        // The entrance animation comes from PickerViewAnimateUtil for the bottom edge, matching
        // the window's gravity.
        contentView.startAnimation(AnimationUtils.loadAnimation(context,
                PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    private void fillWheel2(int option1) {
        if (options2Items != null) {
            // An index past the end of options2Items gives an empty list, which fillWheel shows as
            // a single blank entry.
            fillWheel(wheel2, option1 < options2Items.size() ? options2Items.get(option1) : Collections.<T>emptyList(), label2);
        }
    }

    private void fillWheel3(int option1, int option2) {
        if (options3Items != null) {
            List<T> items = Collections.emptyList();
            // Both bounds are checked before either get, so an index with no list leaves wheel 3
            // blank instead of throwing.
            if (option1 < options3Items.size() && option2 < options3Items.get(option1).size()) {
                items = options3Items.get(option1).get(option2);
            }
            // Wheel 3 never gets a label.
            fillWheel(wheel3, items, "");
        }
    }

    /** Shows the items on the wheel, each followed by the label, and turns it to the first. */
    private void fillWheel(NumberPicker wheel, List<T> items, String label) {
        // The array has at least one slot, so an empty list still gives the range 0 to 0 with one
        // blank entry. For example, items [A, B] with label X give [AX, BX] and a max of 1.
        String[] values = new String[Math.max(items.size(), 1)];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            // Each item's string form is followed by the label, and values[0] is overwritten
            // whenever there is at least one item.
            values[i] = items.get(i) + label;
        }
        // the old values must go before the range changes, or the picker checks them against it
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        // Every fill resets the selection to the first entry; the linkage listeners rely on this
        // when they pass index 0 onward.
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(cyclic);
    }

    public interface OnOptionsSelectListener {
        /**
         * Each index is a position in the lists given to setPicker: options1 in options1Items,
         * option2 in the list under it, and options3 in the list under both.
         */
        void onOptionsSelect(int options1, int option2, int options3);
    }
}
