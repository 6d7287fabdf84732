/*
 * Each chip's click goes through setDefaultSelect, which uses mSelected to move the checked
 * background from the old chip to the new one, and only then tells the listener. setFlowsssData
 * builds one TextView chip per bean and clears the selection. onMeasure and onLayout walk the
 * children with the same wrap rule and the same mSpacing gap, so the rows that are measured are
 * the rows that get placed. mSelected is an index into the current child list, so it only has
 * meaning after data has been set.
 */
package com.torvelio.huayuan.util;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.HotelDetailAttrBean;

import java.util.List;

/**
 * Single-choice chips, one per attribute name, laid out left to right and wrapped into rows.
 * A tap selects its chip in place of the one selected before and reports the position.
 */
public class TourismFlowLayout extends ViewGroup {
    /**
     * Gap in pixels between chips and between rows, and the unit for chip padding: 8dp, so 24 px
     * at density 3.
     */
    private final int mSpacing;
    /**
     * Index of the checked chip, or -1 for none; every use range-checks it against the child count
     * before touching a child.
     */
    private int mSelected = -1;
    private OnSelectListener mListener;

    public TourismFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setFlowsssData(List<HotelDetailAttrBean> data) {
        removeAllViews();
        // The old chips are gone, so an old index would otherwise highlight an unrelated new chip.
        mSelected = -1;
        // Horizontal padding is twice the gap and vertical padding half of it; with a 24 px gap
        // that is 48 px and 12 px.
        int padH = mSpacing * 2;
        for (int i = 0; i < data.size(); i++) {
            // Copied so that each click lambda keeps its own index.
            final int position = i;
            TextView chip = new TextView(getContext());
            chip.setText(data.get(i).getAttr_name());
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            chip.setPadding(padH, mSpacing / 2, padH, mSpacing / 2);
            chip.setBackgroundResource(R.drawable.normal_bg);
            chip.setOnClickListener(v -> {
                // A tap on the chip that is already checked changes nothing and is not reported.
                if (position != mSelected) {
                    setDefaultSelect(position);
                    if (mListener != null) {
                        mListener.onSelect(position);
                    }
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Marks the chip at position as selected, without telling the listener. */
    public void setDefaultSelect(int position) {
        // The bounds check covers -1 and an index beyond the current chips; an out-of-range
        // position is still stored below, but nothing is highlighted.
        if (mSelected >= 0 && mSelected < getChildCount()) {
            getChildAt(mSelected).setBackgroundResource(R.drawable.normal_bg);
        }
        mSelected = position;
        if (position >= 0 && position < getChildCount()) {
            getChildAt(position).setBackgroundResource(R.drawable.checked_bg);
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row only wraps when it already holds a chip, so a chip wider than maxWidth still
            // gets a row of its own. With maxWidth 300, a gap of 24 and chips 120 wide: the first
            // ends at x=144, the second at 288, and the third wraps because 288+120 > 300.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            // x carries a trailing gap after each chip, which is why widest takes it off again.
            x += w + mSpacing;
            widest = Math.max(widest, x - mSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is added here, with no gap after it.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // An UNSPECIFIED width has no meaningful size, so the view wraps to its widest row;
        // otherwise it takes the size it was offered.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? widest + getPaddingLeft() + getPaddingRight() : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // This is the same test as in onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + mSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * onSelect is only called from a chip tap that changes the selection, never from
     * setDefaultSelect.
     */
    public interface OnSelectListener {
        void onSelect(int position);

        /** For a layout that limits how many chips may be selected; a single-choice layout replaces the selection instead. */
        void onOutLimit();
    }
}
