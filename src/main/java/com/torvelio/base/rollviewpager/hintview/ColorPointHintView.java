package com.torvelio.base.rollviewpager.hintview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * A centred row of points, one per banner page: the current page's in the focus colour, the
 * others in the normal colour.
 */
public class ColorPointHintView extends View {
    private final int mFocusColor;
    private final int mNormalColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private int mCount;
    private int mCurrent;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        mFocusColor = focusColor;
        mNormalColor = normalColor;
        // Radius is 3dp, e.g. 9px at density 3.
        mRadius = 3 * context.getResources().getDisplayMetrics().density;
    }

    /** Shows count points with the current one marked. */
    public void setCurrent(int count, int current) {
        mCount = count;
        mCurrent = current;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is six radii (18px at density 3): the point plus one radius above and below.
        // Width is whatever the parent offers.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (mRadius * 6));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = mRadius * 4;
        // Centres are four radii apart, and x centres the row: width 1080, 5 points, step 12 gives
        // x = (1080 - 48) / 2 = 516.
        float x = (getWidth() - step * (mCount - 1)) / 2;
        for (int i = 0; i < mCount; i++) {
            // A current index outside 0..count-1 marks no point; a count of 0 draws nothing.
            mPaint.setColor(i == mCurrent ? mFocusColor : mNormalColor);
            canvas.drawCircle(x + i * step, getHeight() / 2f, mRadius, mPaint);
        }
    }
}
