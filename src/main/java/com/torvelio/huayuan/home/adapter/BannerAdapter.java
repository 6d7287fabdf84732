/*
 * Supplies banner pages to a ViewPager from a list of ad entries, inflating one image page per
 * entry or a single placeholder page when the list is empty. update swaps in new data and asks the
 * pager to redraw. destroyItem removes the page view that instantiateItem added and returned.
 */
package com.torvelio.huayuan.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvelio.base.glide.GlideUtils;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.AdBean;

import java.util.List;

/**
 * 头部轮播
 */
@SuppressLint("InflateParams")
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<AdBean> urls;
    private boolean hasIndex = false;

    public BannerAdapter(Context ctx, List<AdBean> data, boolean hasIndex) {
        mContext = ctx;
        urls = data;
        this.hasIndex = hasIndex;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list still reports one page so the pager has something to show; instantiateItem
        // then draws the placeholder logo instead of indexing into the list.
        if (urls.size() == 0)
            return 1;
        return urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topimg, null);
        ImageView mTopImageView = (ImageView) view.findViewById(R.id.top_image);
        mTopImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (urls.size() == 0)
            mTopImageView.setImageResource(R.mipmap.lunbo_null_logo);
        else {
            // The entry's content value is appended to the advert attachment path to form the
            // image address; position indexes urls directly, and getCount keeps it in range when
            // the list is non-empty.
            GlideUtils.loadImage(mContext, "http://shop.example/data/attachment/advert/" + urls.get(position).getContent(), mTopImageView, null, R.mipmap.lunbo_null_logo, R.mipmap.lunbo_null_logo);
        }
        view.setOnClickListener(view1 -> {
            if (urls.size() == 0)
                return;
        });
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page is matched to its key by identity, because instantiateItem returns the inflated
        // view itself as the key.
        return view == object;
    }

    public void update(List<AdBean> data) {
        // Clearing first empties the previous list unless the caller passes that same list again;
        // with null data the adapter keeps its now-empty list
        // and shows the placeholder.
        if (urls != null && urls != data)
            urls.clear();
        if (data != null) {
            urls = data;
        }
        notifyDataSetChanged();
    }

}
