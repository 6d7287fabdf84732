/*
 * setList rebuilds the grid from scratch: rows of up to three fixed-size ImageViews, each loaded
 * through GlideUtils and tied to its index for clicks.
 */
package com.torvelio.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvelio.base.glide.GlideUtils;

import java.util.List;

/**
 * Pictures from a list of URLs in rows of three square cells; a tap reports the cell and its index.
 */
public class MultiImageView extends LinearLayout {
    private static final int COLUMNS = 3;
    private OnItemClickListener mOnItemClickListener;

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setList(List<String> urls) {
        removeAllViews();
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        // Sized from the screen width, not the view's: at 1080 pixels and density 3, gap is 12 and
        // each cell is (1080 - 48) / 3 = 344.
        int size = (getResources().getDisplayMetrics().widthPixels - gap * (COLUMNS + 1)) / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < urls.size(); i++) {
            // A new horizontal row starts at indexes 0, 3, 6 and so on.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                addView(row);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            // Left and top margins only; the fourth gap is the space left on the right.
            lp.setMargins(gap, gap, 0, 0);
            final int position = i;
            image.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The listener is read at tap time, so it may be set after setList.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
            row.addView(image, lp);
            GlideUtils.loadImage(getContext(), urls.get(i), image, null, 0, 0);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
