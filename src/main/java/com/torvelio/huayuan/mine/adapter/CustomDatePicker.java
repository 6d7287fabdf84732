package com.torvelio.huayuan.mine.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A dialog of wheels for year, month, day and, when shown, hour and minute, kept between the start
 * and end times given as "yyyy-MM-dd HH:mm"; the choice is handed back in the same form.
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private final Calendar selectedTime = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;
    /**
     * Both wheels show and both wrap until the setters below change them.
     */
    private boolean showTime = true;
    private boolean loop = true;

    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        // A bound that cannot be parsed fails here at construction rather than later in refresh.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.CHINA);
        try {
            startTime.setTime(format.parse(startDate));
            endTime.setTime(format.parse(endDate));
        } catch (ParseException e) {
            throw new IllegalArgumentException("dates must be yyyy-MM-dd HH:mm", e);
        }
        // The choice starts at the end time until show() sets another.
        selectedTime.setTimeInMillis(endTime.getTimeInMillis());

        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_custom_date_picker);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        year = (NumberPicker) dialog.findViewById(R.id.date_picker_year);
        month = (NumberPicker) dialog.findViewById(R.id.date_picker_month);
        day = (NumberPicker) dialog.findViewById(R.id.date_picker_day);
        hour = (NumberPicker) dialog.findViewById(R.id.date_picker_hour);
        minute = (NumberPicker) dialog.findViewById(R.id.date_picker_minute);
        year.setOnValueChangedListener((picker, oldVal, newVal) -> setField(Calendar.YEAR, newVal));
        // The month wheel shows 1–12 while Calendar.MONTH is 0–11, so one is taken off here and
        // added back in refresh.
        month.setOnValueChangedListener((picker, oldVal, newVal) -> setField(Calendar.MONTH, newVal - 1));
        day.setOnValueChangedListener((picker, oldVal, newVal) -> setField(Calendar.DAY_OF_MONTH, newVal));
        hour.setOnValueChangedListener((picker, oldVal, newVal) -> setField(Calendar.HOUR_OF_DAY, newVal));
        minute.setOnValueChangedListener((picker, oldVal, newVal) -> setField(Calendar.MINUTE, newVal));

        dialog.findViewById(R.id.date_picker_tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.date_picker_tv_select).setOnClickListener(v -> {
            // Always formatted with hour and minute, even when those wheels are hidden.
            handler.handle(new SimpleDateFormat(FORMAT, Locale.CHINA).format(selectedTime.getTime()));
            dialog.dismiss();
        });
    }

    /**
     * Whether the hour and minute wheels show; without them the time part handed back is the one
     * of the time given to show().
     */
    public void showSpecificTime(boolean show) {
        // Call this before show(), since show() picks its parse pattern from showTime.
        showTime = show;
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether a wheel runs on from its last value round to its first. */
    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
        // Applies the wrap setting to the wheels at once.
        refresh();
    }

    /**
     * Opens the dialog on the given time ("yyyy-MM-dd HH:mm", or "yyyy-MM-dd" without the time
     * wheels), moved into the allowed range.
     */
    public void show(String time) {
        try {
            // Without time wheels, "yyyy-MM-dd" parses to midnight of that day. If parsing fails,
            // the previous choice is kept and the dialog still opens.
            selectedTime.setTime(new SimpleDateFormat(showTime ? FORMAT : "yyyy-MM-dd", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            LogFxs.e("CustomDatePicker", e.toString());
        }
        refresh();
        dialog.show();
    }

    /** Sets one field, keeping the day within the new month. */
    private void setField(int field, int value) {
        // The day drops to 1 before the year or month changes, so a 31st cannot spill into the
        // next month. It is then set back, capped at the new month's length. For example,
        // 2023-01-31 with February picked becomes 2023-02-28.
        int dayOfMonth = selectedTime.get(Calendar.DAY_OF_MONTH);
        selectedTime.set(Calendar.DAY_OF_MONTH, 1);
        selectedTime.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selectedTime.set(Calendar.DAY_OF_MONTH, Math.min(dayOfMonth, selectedTime.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    /** Moves the choice into the range and gives each wheel the values left open by the wheels before it. */
    private void refresh() {
        // Clamps to the exact start or end instant, minutes included.
        if (selectedTime.before(startTime)) {
            selectedTime.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selectedTime.after(endTime)) {
            selectedTime.setTimeInMillis(endTime.getTimeInMillis());
        }
        // A field is limited by start (or end) only while every field before it equals start's (or
        // end's). Otherwise it gets its calendar range. With start 2020-03-15 10:30 and 2020-03-20
        // chosen, the days run from 15 and the hours from 0.
        boolean atStart = true, atEnd = true;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {year, month, day, hour, minute};
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            int min = atStart ? startTime.get(field) : selectedTime.getActualMinimum(field);
            int max = atEnd ? endTime.get(field) : selectedTime.getActualMaximum(field);
            int value = selectedTime.get(field);
            // Lowering the minimum to 0 first keeps min ≤ max while the new bounds go in, for
            // example when moving from days 15–31 to 1–10.
            pickers[i].setMinValue(0);
            pickers[i].setMaxValue(max + offset);
            pickers[i].setMinValue(min + offset);
            pickers[i].setValue(value + offset);
            pickers[i].setWrapSelectorWheel(loop);
            // Flags are updated after this field's bounds are set, so they only affect the fields
            // after it.
            atStart = atStart && value == startTime.get(field);
            atEnd = atEnd && value == endTime.get(field);
        }
    }
}
