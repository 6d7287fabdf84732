/*
 * Lays out the feedback kinds as chips in wrapping rows and keeps one of them selected.
 * setFlowsssData makes a TextView chip per entry and clears the selection. A tap selects that chip
 * and tells the listener its position. onMeasure and onLayout walk the children with the same wrap
 * rule, so the rows measured are the rows placed.
 */
package com.torvelio.huayuan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.OpinionCateBean;

import java.util.List;

/**
 * The feedback kinds as chips laid out in rows, a new row starting where the next chip no longer
 * fits; one chip is selected at a time.
 */
public class FeedbackFlowLayout extends ViewGroup {
    /**
     * 8 dp in pixels, used as the gap between chips and between rows and as chip padding, doubled
     * on the sides.
     */
    private final int spacing;
    private OnSelectListener onSelectListener;

    public FeedbackFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public interface OnSelectListener {
        void onSelect(int position);

        /** A choice beyond the number that may be selected; with one choice at a time it never comes. */
        void onOutLimit();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setFlowsssData(List<OpinionCateBean> data) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView chip = new TextView(getContext());
            chip.setText(data.get(i).getName());
            chip.setTextSize(14);
            chip.setPadding(spacing * 2, spacing, spacing * 2, spacing);
            final int position = i;
            chip.setOnClickListener(v -> {
                select(position);
                if (onSelectListener != null) {
                    onSelectListener.onSelect(position);
                }
            });
            addView(chip);
        }
        // New chips all start unselected, since -1 matches no index.
        select(-1);
    }

    /**
     * Selects without calling the listener.
     */
    public void setDefaultSelect(int position) {
        select(position);
    }

    /**
     * Every child is cast to TextView, so only the chips made in setFlowsssData may be children.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView chip = (TextView) getChildAt(i);
            chip.setSelected(i == position);
            chip.setBackgroundResource(i == position ? R.drawable.checked_bg : R.drawable.normal_bg);
            chip.setTextColor(getResources().getColor(i == position ? R.color.xuan_lan : R.color.bu_xuan_lan));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit, every chip fits on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A row breaks only when it already holds a chip, so a chip wider than the space still
            // gets a row of its own. Example: 300 px wide, 16 px spacing and three 120 px chips.
            // They go at x 0 and 136; the third would end at 392, so it starts the next row, and
            // usedWidth is 256.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            usedWidth = Math.max(usedWidth, x + child.getMeasuredWidth());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Height is the top of the last row plus that row's height; resolveSize then fits the
        // result to the parent's limit.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the given width instead of the measure spec but the same break rule, so a change
        // here must be made in onMeasure too.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x, top = getPaddingTop() + y;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
