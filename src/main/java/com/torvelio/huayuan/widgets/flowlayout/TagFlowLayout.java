/*
 * setAdapter registers this layout as the adapter's change listener and builds the tags. onChanged
 * runs again on every notifyDataChanged, rebuilding all tag views and clearing the selection.
 * Selected positions live in mSelectedPositions and are toggled by each tag's click listener. The
 * click listener then notifies the tag click listener and the select listener, in that order.
 */
package com.torvelio.huayuan.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * A FlowLayout of tags from a TagAdapter. A tap on a tag tells the tag click listener and turns
 * the tag's selection on or off (a selected tag view is in the selected state); the select
 * listener then gets the positions of all selected tags.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * Positions, not views; the set is cleared whenever the tags are rebuilt.
     */
    private final Set<Integer> mSelectedPositions = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public Set<Integer> getSelectedList() {
        // Returns a copy, so changes the caller makes do not affect the selection.
        return new HashSet<>(mSelectedPositions);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        // Old positions may no longer match the new tags, so they are dropped.
        mSelectedPositions.clear();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            final int position = i;
            View tag = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // The selection is toggled before the listeners run, so onTagClick already sees the
            // new state.
            tag.setOnClickListener(v -> {
                if (mSelectedPositions.contains(position)) {
                    mSelectedPositions.remove(position);
                    v.setSelected(false);
                } else {
                    mSelectedPositions.add(position);
                    v.setSelected(true);
                }
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                }
                if (mOnSelectListener != null) {
                    // Each select callback receives its own copy of the positions.
                    mOnSelectListener.onSelected(new HashSet<>(mSelectedPositions));
                }
            });
            addView(tag);
        }
    }

    public interface OnTagClickListener {
        /**
         * This layout does not read the boolean result.
         */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
