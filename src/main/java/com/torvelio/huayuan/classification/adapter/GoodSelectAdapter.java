/*
 * Lists product specification groups, each as a row with the group name and a wrapping set of
 * selectable value labels. The labels are built in code on every bind. Each label carries the
 * array of all labels in its row as its tag, so a click can restyle the other labels. Choosing a
 * label marks it as checked, resets the others in its row, and reports the value id, group name
 * and label text to the optional listener. Selection lives only in the label views, so a rebound
 * row shows nothing selected.
 */
package com.torvelio.huayuan.classification.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.BBSpecialValueBean;
import com.torvelio.huayuan.classification.bean.GuigeSxBean;
import com.torvelio.huayuan.widgets.MyViewGroup;

import java.util.List;

public class GoodSelectAdapter extends BaseAdapter {
    protected List<GuigeSxBean> datas;
    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Counts getView calls, for the log line only.
     */
    private int index = 1;
    /**
     * Optional; when it is null, clicks still restyle the labels but report nothing.
     */
    private GoodSelectAdapter.OnTextClickListener listener;

    public GoodSelectAdapter(Context context, List<GuigeSxBean> datas) {
        this.context = context;
        this.datas = datas;
        this.inflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodSelectAdapter.ViewHolder viewHolder;
        index += 1;
        LogFxs.i("aaa", index + "");

        if (convertView == null) {
            // Reused rows keep their holder in the view's tag, so these lookups run only for new
            // rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.dialog_ordet_item, null, true);

            viewHolder = new GoodSelectAdapter.ViewHolder();
            viewHolder.tvPropName = (TextView) convertView.findViewById(R.id.wei);
            viewHolder.vgPropContents = (MyViewGroup) convertView.findViewById(R.id.wei_gridview);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodSelectAdapter.ViewHolder) convertView.getTag();
        }

        if (datas != null) {
            final String special;
            // The group's special string serves as both the row heading and the type passed to the
            // listener.
            String cateid = datas.get(position).getSpecial();
            special = cateid;
            viewHolder.tvPropName.setText(special);

            // Labels are rebuilt every time the row is bound. A reused view drops the labels of
            // the group it showed before.
            viewHolder.vgPropContents.removeAllViews();
            // One label per value in the group; an empty value list leaves the row with only its
            // heading.
            final TextView[] tag = new TextView[datas.get(position).getSpecial_value().size()];
            for (int j = 0; j < datas.get(position).getSpecial_value().size(); j++) {
                LinearLayout.LayoutParams paramss = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins and padding here are raw pixels, not dp.
                paramss.setMargins(15, 15, 15, 0);
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(25, 15, 25, 15);
                tv.setLayoutParams(paramss);
                tag[j] = tv;
                tag[j].setText(((BBSpecialValueBean) datas.get(position).getSpecial_value().get(j)).getSp_value_name());
                // The second loop replaces this index tag with the shared label array.
                tag[j].setTag(j);
                tag[j].setBackgroundResource(R.drawable.normal_bg);
                tag[j].setTextColor(context.getResources().getColor(R.color.black_bgsss));
                viewHolder.vgPropContents.addView(tag[j]);
            }
            for (int j = 0; j < tag.length; j++) {
                // Every label in the row gets the same array, which is how the click handler finds
                // the others; the cast in onClick needs the array here, not the earlier integer.
                tag[j].setTag(tag);
                // Each listener holds its value's id and the group name, both captured at bind
                // time.
                tag[j].setOnClickListener(new GoodSelectAdapter.LableClickListener(((BBSpecialValueBean) datas.get(position).getSpecial_value().get(j)).getSp_value_id(), special));
            }
        }
        return convertView;
    }

    public void setOnItemWhereClickListenr(GoodSelectAdapter.OnTextClickListener listenr) {
        this.listener = listenr;
    }

    public interface OnTextClickListener {
        public void onClick(String id, String type, String name);
    }

    /**
     * Click handler for one value label; it reaches the row's labels through the clicked view's
     * tag.
     */
    class LableClickListener implements View.OnClickListener {
        private String id;
        private String type;

        public LableClickListener(String id, String type) {
            this.id = id;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            TextView[] txts = (TextView[]) v.getTag();
            TextView txt = (TextView) v;
            for (int i = 0; i < txts.length; i++) {
                // Matching by identity picks out the clicked label. For example, in a row of
                // three, clicking the second checks it and resets the first and third.
                if (txt.equals(txts[i])) {
                    txts[i].setBackgroundResource(R.drawable.checked_bg);
                    txts[i].setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    if (listener != null) {
                        // The callback fires inside the loop, after the clicked label is styled
                        // but before any later labels in the row are reset.
                        listener.onClick(id, type, txts[i].getText().toString());
                    }
                } else {
                    txts[i].setBackgroundResource(R.drawable.normal_bg);
                    txts[i].setTextColor(context.getResources().getColor(R.color.black_bgsss));
                }
            }
        }

    }


    /**
     * Holds the heading and the label container for one row, and is stored as the row view's tag.
     */
    public class ViewHolder {
        TextView tvPropName;
        MyViewGroup vgPropContents;
    }
}
