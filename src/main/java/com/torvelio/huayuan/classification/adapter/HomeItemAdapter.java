/*
 * Feeds a grid with child categories from a list it keeps by reference. Each cell shows the
 * child's picture, from a url built of fixed prefixes plus the child's img, and the child's name.
 * Cells are recycled with a holder stored in the view's tag.
 */
package com.torvelio.huayuan.classification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelio.base.glide.GlideUtils;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.ClassificationChildBean;
import com.torvelio.huayuan.widgets.Contents;

import java.util.List;

/**
 * The grid cells of one category row: each child category's picture and name.
 */
public class HomeItemAdapter extends BaseAdapter {

    private Context context;
    private List<ClassificationChildBean> foodDatas;

    public HomeItemAdapter(Context context, List<ClassificationChildBean> foodDatas) {
        this.context = context;
        this.foodDatas = foodDatas;
    }

    @Override
    public int getCount() {
        return foodDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return foodDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold viewHold;
        // A new cell is inflated and its two views are found once. Reused cells get them back from
        // the tag, which skips the lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home_item, null);
            viewHold = new ViewHold();
            viewHold.img = (ImageView) convertView.findViewById(R.id.item_home_item_img);
            viewHold.name = (TextView) convertView.findViewById(R.id.item_home_item_tv);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }
        ClassificationChildBean child = foodDatas.get(position);
        // The url is IMG_URL, then CLASSFICATION_GRID, then the child's img. The same mipmap is
        // passed for both fallback drawables.
        GlideUtils.loadImage(context, Contents.IMG_URL + Contents.CLASSFICATION_GRID + child.getImg(), viewHold.img, null,
                R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        viewHold.name.setText(child.getName());
        return convertView;
    }

    private static class ViewHold {
        private ImageView img;
        private TextView name;
    }
}
