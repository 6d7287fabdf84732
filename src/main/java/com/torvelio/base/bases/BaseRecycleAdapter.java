/*
 * Adapts a list to a RecyclerView: every row is inflated from the one layout id into a
 * CommonViewHolder, and the subclass's bindData fills it with the item at that position. The list
 * is held by reference, so changes the caller makes to it appear only after a notify call.
 */
package com.torvelio.base.bases;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list (kept by reference), one layoutId row per item.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<CommonViewHolder> {
    private Context mContext;
    protected List<T> mList;
    private int mLayoutId;

    public BaseRecycleAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mList = data;
        mLayoutId = layoutId;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // position always lies below getItemCount, which reads the same list.
        bindData(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** Shows data in place of the current list. */
    public void notifyChangeData(List<T> data) {
        // Replaces the held reference and redraws every row; passing the same list just refreshes
        // it.
        mList = data;
        notifyDataSetChanged();
    }

    protected abstract void bindData(CommonViewHolder holder, T data, int position);
}
