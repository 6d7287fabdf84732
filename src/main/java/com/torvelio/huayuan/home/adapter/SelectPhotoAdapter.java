/*
 * Shows picked photo Uris in a RecyclerView grid whose last cell is an add button. Tapping that
 * cell posts an EventBus string event asking for more photos, unless nine are already shown.
 * Tapping a photo opens the pager screen with all photos, and its delete badge removes it. Changes
 * go through the base adapter's mList and item notifications.
 */
package com.torvelio.huayuan.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseRecycleAdapter;
import com.torvelio.base.bases.CommonViewHolder;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.PhotoPagerActivity;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class SelectPhotoAdapter extends BaseRecycleAdapter<Uri> {
    private List<Uri> intentList = new LinkedList<>();
    private Context mContext;

    public SelectPhotoAdapter(Context context, List<Uri> data, int layoutId) {
        super(context, data, layoutId);
        this.mContext = context;
    }

    @Override
    protected void bindData(CommonViewHolder holder, Uri item, int position) {
        ImageView imgIcon = holder.getView(R.id.img_photo);
        ImageView imgDelete = holder.getView(R.id.img_delect);

        // The last position is always drawn as the add tile, whatever Uri sits there.
        if (position == getItemCount() - 1) {

            View.OnClickListener listener;
            Glide.with(mContext).load("").thumbnail(0.1f).error(R.mipmap.jdwx_tjzp).into(imgIcon);
            imgDelete.setVisibility(View.GONE);
            /**
             * 如果选取的图片已到达9张就提示用户不能继续进行选取
             */
            listener = v -> {
                // Ten items means nine photos plus this tile, so picking stops at nine; otherwise
                // the string selectPhoto is posted for a subscriber to handle.
                if (getItemCount() == 10) {
                    ToastUitl.showShort(mContext, "您已选择九张图片");
                } else {
                    EventBus.getDefault().post("selectPhoto");
                }
            };
            imgIcon.setOnClickListener(listener);
            imgDelete.setOnClickListener(v -> {
                mList.remove(position);
                notifyItemRemoved(position);
                if (position != getItemCount()) {
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
            });

        } else {
            Glide.with(mContext).load(item).thumbnail(0.1f).error(R.mipmap.__picker_ic_broken_image_black_48dp).into(imgIcon);
            imgDelete.setVisibility(View.VISIBLE);
            imgIcon.setOnClickListener(v -> {
                intentList.clear();
                intentList.addAll(mList);
                // The last entry is dropped because its position is the add tile, so only photo
                // entries go to PhotoPagerActivity as the photos extra.
                intentList.remove(mList.size() - 1);
                Intent intent = new Intent(mContext, PhotoPagerActivity.class);
                intent.putExtra("photos", (Serializable) intentList);
                mContext.startActivity(intent);
            });
            imgDelete.setOnClickListener(v -> {
                // position was captured at bind time, so after removal the cells behind it are
                // rebound to refresh their captured positions. With three photos and the tile (4
                // items), deleting position 1 leaves 3 items and rebinds positions 1 and 2.
                mList.remove(position);
                notifyItemRemoved(position);
                if (position != getItemCount()) {
                    notifyItemRangeChanged(position, getItemCount() - position);
                }
            });
        }


    }
}
