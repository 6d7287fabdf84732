/*
 * Shows a list of strings as rows with one highlighted choice. getView reuses row views through a
 * holder kept in the view's tag. The row whose index equals selectItem is marked selected and
 * pressed, shows its icon and uses the primary colour, while every other row is reset.
 * setSelectItem moves the highlight and redraws.
 */
package com.torvelio.huayuan.home.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.huayuan.R;

import java.util.List;

public class PopupListAdapter extends BaseAdapter {

	private List<String> strData;
	private Context mContext;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectItem is called; an index outside
	 * the list highlights nothing.
	 */
	private int selectItem = 0;

	public PopupListAdapter(Context mContext, List<String> strData) {
		this.strData = strData;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list view asks for no rows.
		if (strData == null)
			return 0;
		return strData.size();
	}

	@Override
	public Object getItem(int i) {
		return strData.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_dialog, null, false);

			holder.item_bottom_dialog_lr_all = (LinearLayout) view.findViewById(R.id.item_bottom_dialog_lr_all);
			holder.item_bottom_dialog_tv = (TextView) view.findViewById(R.id.item_bottom_dialog_tv);
			holder.item_bottom_dialog_img = (ImageView) view.findViewById(R.id.item_bottom_dialog_img);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		holder.item_bottom_dialog_tv.setText(strData.get(i));

		// Both branches set every state, because a recycled view may arrive still styled from the
		// row it showed before.
		if (selectItem == i) {
			holder.item_bottom_dialog_lr_all.setSelected(true);
			holder.item_bottom_dialog_lr_all.setPressed(true);

			holder.item_bottom_dialog_img.setVisibility(View.VISIBLE);

			holder.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
		} else {
			holder.item_bottom_dialog_img.setVisibility(View.GONE);

			holder.item_bottom_dialog_lr_all.setSelected(false);
			holder.item_bottom_dialog_lr_all.setPressed(false);

			holder.item_bottom_dialog_tv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
		}

		return view;
	}

	class ViewHolder {
		TextView item_bottom_dialog_tv;
		ImageView item_bottom_dialog_img;
		LinearLayout item_bottom_dialog_lr_all;
	}

	public void setSelectItem(int selectItem) {
		this.selectItem = selectItem;
		notifyDataSetChanged();
	}

	/**
	 * Copies into the list the adapter already holds instead of replacing it; the identity check
	 * stops clear() from emptying the very list about to be copied. It does not redraw, so callers
	 * must notify the adapter.
	 */
	public void upDataList(List<String> listData) {
		if (listData == null)
			return;
		if (strData != listData) {
			strData.clear();
			strData.addAll(listData);
		}
	}

}
