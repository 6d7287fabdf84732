package com.torvelio.base.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List/grid adapter over the caller's own list (kept by reference): one itemLayoutId row per item,
 * filled by convert. It also remembers one selected position for the caller.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mDatas;
    private int mItemLayoutId;
    /**
     * Starts at 0; the adapter itself never reads it.
     */
    private int mCurPosition;

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        // Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    /** Shows the given list (usually the same one, changed in place). */
    public void upDataList(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setCurPosition(int position) {
        mCurPosition = position;
    }

    public int getCurPosition() {
        return mCurPosition;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so convert must set every view of the row, or an earlier item's
        // content shows through.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
