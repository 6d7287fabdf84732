/*
 * Backs a single-choice list of refund reasons, with one row per RefundsTypeBean showing its name
 * beside a radio button. Rows are recycled through a ViewHolder stored as the view tag, and each
 * bind redraws the checked state from selectItem. Clicks on the row or its radio button only
 * report the reason's id and name to the registered OnImageClickListening. The highlighted row
 * changes only when the caller then passes a position to setSelectItem, which rebinds the rows.
 */
package com.torvelio.huayuan.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MineApplyForAfterSalesBean;

import java.util.ArrayList;
import java.util.List;

public class RefundReasonAdapter extends BaseAdapter {
    private List<MineApplyForAfterSalesBean.RefundsTypeBean> strData;
    /**
     * -1 selects no row, since list positions start at 0.
     */
    private int selectItem = -1;
    private Context mContext;

    public RefundReasonAdapter(Context context, List<MineApplyForAfterSalesBean.RefundsTypeBean> data) {
        strData = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows until data arrives.
        if (strData == null) {
            return 0;
        }
        return strData.size();
    }

    @Override
    public Object getItem(int position) {
        return strData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent and attachToRoot false gives a detached view that the
            // list attaches itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bottom_refund_reason, null, false);
            viewHolder.item_bottom_dialog_lr_all = (LinearLayout) convertView.findViewById(R.id.item_bottom_refund_reason_lr_all);
            viewHolder.item_bottom_refund_reason_tv = (TextView) convertView.findViewById(R.id.item_bottom_refund_reason_tv);
            viewHolder.item_bottom_refund_reason_btn = (RadioButton) convertView.findViewById(R.id.item_bottom_refund_reason_btn);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_bottom_refund_reason_tv.setText(strData.get(position).getName());
        // Both branches set every state, because a recycled row may still carry the checked look
        // of the row it showed before.
        if (selectItem == position) {
            viewHolder.item_bottom_dialog_lr_all.setSelected(true);
            viewHolder.item_bottom_dialog_lr_all.setPressed(true);
            viewHolder.item_bottom_refund_reason_tv.setTextColor(ContextCompat.getColor(mContext, R.color.refundapply_failed_282828));
            viewHolder.item_bottom_refund_reason_btn.setChecked(true);
        } else {
            viewHolder.item_bottom_dialog_lr_all.setSelected(false);
            viewHolder.item_bottom_dialog_lr_all.setPressed(false);
            viewHolder.item_bottom_refund_reason_tv.setTextColor(ContextCompat.getColor(mContext, R.color.refundapply_failed_282828));
            viewHolder.item_bottom_refund_reason_btn.setChecked(false);
        }
        // Listeners are set on every bind so the captured position matches the row now shown; with
        // no listener registered, a click does nothing.
        viewHolder.item_bottom_dialog_lr_all.setOnClickListener(v -> {
            if (onImageClickListening != null) {
                onImageClickListening.onImageClick(v, strData.get(position).getId(), strData.get(position).getName());
            }
        });
        viewHolder.item_bottom_refund_reason_btn.setOnClickListener(v -> {
            if (onImageClickListening != null) {
                onImageClickListening.onImageClick(v, strData.get(position).getId(), strData.get(position).getName());
            }
        });
        return convertView;
    }

    class ViewHolder {
        LinearLayout item_bottom_dialog_lr_all;
        TextView item_bottom_refund_reason_tv;
        RadioButton item_bottom_refund_reason_btn;
    }

    /**
     * 设置单选项
     *
     * @param position 选中项的位置
     */
    public void setSelectItem(int position) {
        // notifyDataSetChanged makes the list rebind visible rows, so the old selection is cleared
        // and the new one is checked in the same pass.
        selectItem = position;
        notifyDataSetChanged();
    }

    public void upDataList(List<MineApplyForAfterSalesBean.RefundsTypeBean> data) {
        if (data == null) {
            return;
        }
        // Data is copied into the adapter's own list, so the adapter keeps its own reference. The
        // identity check matters because clearing the same instance the caller passed would empty
        // both. A null argument leaves the data unchanged. This method does not refresh the view
        // itself.
        if (strData == null) {
            strData = new ArrayList<>(data);
        } else if (strData != data) {
            strData.clear();
            strData.addAll(data);
        }
    }

    /**
     * Replaces any previous listener; passing null turns row clicks into no-ops.
     */
    public void setOnImageClickListening(OnImageClickListening listening) {
        onImageClickListening = listening;
    }

    public interface OnImageClickListening {
        void onImageClick(View v, String typeId, String showName);
    }

    private OnImageClickListening onImageClickListening;
}
