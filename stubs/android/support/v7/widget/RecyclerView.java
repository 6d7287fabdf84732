// Stand-in for the Android support library's RecyclerView (android.support.v7.widget): own code
// written from the calls of the app, its base library and the BaseRecyclerViewAdapterHelper
// stand-in. Lists its adapter's items top to bottom through its layout manager: one row per item
// for a LinearLayoutManager, spanCount items per row for a GridLayoutManager, with the gaps and
// drawing of its item decorations. Every item is bound (holders are kept and bound again when the
// adapter reports a change) and the list scrolls by dragging when it is longer than the view.
// The layout manager may also come from the layout xml: app:layoutManager naming
// LinearLayoutManager or GridLayoutManager (with app:spanCount).
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Every item is bound and laid out at once, even rows far outside the view, where the support
 * library binds only the rows that show and recycles those scrolled away.
 */
public class RecyclerView extends ViewGroup {

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) mRecyclerView.rebuild();
        }

        /**
         * These notify calls rebind the whole list without animation, unlike the support library,
         * which updates and animates just the given positions.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** How items are placed: top to bottom, mSpanCount of them side by side. */
    public abstract static class LayoutManager {
        int mSpanCount = 1;
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private final ArrayList<ItemDecoration> mDecorations = new ArrayList<>();
    private ArrayList<ViewHolder> mHolders = new ArrayList<>();
    private final State mState = new State();
    private boolean mRebuilding, mRebuildAgain;
    private final Rect mOffsets = new Rect();
    /** Height of the laid out rows, padding included. */
    private int mContentHeight;
    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        String manager = null;
        int span = 1;
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("layoutManager".equals(attrs.getAttributeName(i))) manager = attrs.getAttributeValue(i);
            if ("spanCount".equals(attrs.getAttributeName(i))) span = attrs.getAttributeIntValue(i, 1);
        }
        if (manager != null) {
            // Any other name gives a LinearLayoutManager; the support library loads the named
            // class by reflection and throws IllegalStateException when none is found.
            mLayout = manager.endsWith("GridLayoutManager") ? new GridLayoutManager(context, span) : new LinearLayoutManager(context);
        }
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.mRecyclerView = null;
        mAdapter = adapter;
        if (adapter != null) adapter.mRecyclerView = this;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        setWillNotDraw(false);
        requestLayout();
    }

    /** Binds every item again, reusing the holders of the same view type. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        if (mRebuilding) {
            // A notify call made while binding only asks for one more pass, where the support
            // library throws IllegalStateException for adapter changes made while it computes a
            // layout.
            mRebuildAgain = true;
            return;
        }
        mRebuilding = true;
        do {
            mRebuildAgain = false;
            detachAllViewsFromParent();
            ArrayList<ViewHolder> old = mHolders;
            mHolders = new ArrayList<>();
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = null;
                for (int j = 0; j < old.size() && holder == null; j++) {
                    if (old.get(j).mItemViewType == type) holder = old.remove(j);
                }
                boolean reused = holder != null;
                if (!reused) {
                    holder = mAdapter.onCreateViewHolder(this, type);
                    holder.mItemViewType = type;
                }
                mAdapter.onBindViewHolder(holder, i);
                mHolders.add(holder);
                if (reused) {
                    LayoutParams lp = holder.itemView.getLayoutParams();
                    attachViewToParent(holder.itemView, -1, checkLayoutParams(lp) ? lp : generateLayoutParams(lp));
                } else {
                    addView(holder.itemView);
                }
            }
            for (ViewHolder holder : old) removeDetachedView(holder.itemView, false);
        } while (mRebuildAgain);
        mRebuilding = false;
        requestLayout();
        invalidate();
    }

    /** Sum of the decorations' offsets for child into mOffsets. */
    private Rect offsets(View child) {
        mOffsets.setEmpty();
        Rect r = new Rect();
        for (ItemDecoration d : mDecorations) {
            d.getItemOffsets(r, child, this, mState);
            mOffsets.left += r.left;
            mOffsets.top += r.top;
            mOffsets.right += r.right;
            mOffsets.bottom += r.bottom;
        }
        return mOffsets;
    }

    /** Rows of spanCount equal cells; a row is as high as its highest item. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mLayout == null) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                    getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
            return;
        }
        int span = Math.max(1, mLayout.mSpanCount);
        boolean widthKnown = MeasureSpec.getMode(widthSpec) != MeasureSpec.UNSPECIFIED;
        int cell = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / span;
        boolean heightKnown = MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED;
        int heightAvail = Math.max(0, MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom());
        int content = 0, maxWidth = 0, rowHeight = 0, rowWidth = 0;
        int n = getChildCount();
        for (int i = 0; i < n; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect off = offsets(child);
            int usedWidth = lp.leftMargin + lp.rightMargin + off.left + off.right;
            int usedHeight = lp.topMargin + lp.bottomMargin + off.top + off.bottom;
            if (child.getVisibility() != GONE) {
                child.measure(getChildMeasureSpec(widthKnown ? MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), usedWidth, lp.width),
                        lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                                : lp.height == LayoutParams.MATCH_PARENT && heightKnown
                                ? MeasureSpec.makeMeasureSpec(Math.max(0, heightAvail - usedHeight), MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + usedHeight);
                rowWidth += child.getMeasuredWidth() + usedWidth;
            }
            if (i % span == span - 1 || i == n - 1) {
                content += rowHeight;
                maxWidth = Math.max(maxWidth, rowWidth);
                rowHeight = 0;
                rowWidth = 0;
            }
        }
        setMeasuredDimension(resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(content + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (mLayout == null) return;
        int span = Math.max(1, mLayout.mSpanCount);
        int cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (i > 0 && i % span == 0) {
                rowTop += rowHeight;
                rowHeight = 0;
            }
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            Rect off = offsets(child);
            int left = getPaddingLeft() + (i % span) * cell + lp.leftMargin + off.left;
            int top = rowTop + lp.topMargin + off.top;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + off.top + off.bottom);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
        mContentHeight = rowTop + rowHeight + getPaddingBottom();
        scrollByClamped(0);
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        for (ItemDecoration d : mDecorations) d.onDraw(c, this, mState);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(mContentHeight, getHeight());
    }

    private void scrollByClamped(int dy) {
        // Moves the view's own scroll position; the support library ignores scrollTo and shifts
        // the children instead, so its getScrollY stays 0.
        scrollTo(0, Math.max(0, Math.min(getScrollY() + dy, mContentHeight - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mLayout == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging
                && Math.abs(ev.getY() - mLastY) > mTouchSlop) {
            mDragging = true;
            mLastY = ev.getY();
            if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        }
        return mDragging;
    }

    /** Dragging scrolls the list, when it is longer than the view. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only dragging scrolls here, with no fling or nested scrolling, both of which the support
        // library has.
        if (mLayout == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mLastY) > mTouchSlop) mDragging = true;
                if (mDragging) {
                    scrollByClamped((int) (mLastY - ev.getY()));
                    mLastY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                break;
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Plain MarginLayoutParams, where the support library uses its own
        // RecyclerView.LayoutParams and its checkLayoutParams accepts only those.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
