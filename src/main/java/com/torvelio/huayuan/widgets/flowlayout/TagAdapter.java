package com.torvelio.huayuan.widgets.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives a TagFlowLayout one tag view per item of its list.
 */
public abstract class TagAdapter<T> {
    private final List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public TagAdapter(List<T> datas) {
        mDatas = datas;
    }

    public int getCount() {
        // A null list counts as empty, so a layout builds no tags from it.
        return mDatas == null ? 0 : mDatas.size();
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Makes the layout build its tags again from the list. */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    /**
     * Package-private, so only the layout in this package registers. The adapter holds one
     * listener; the latest wins.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    interface OnDataChangedListener {
        void onChanged();
    }
}
