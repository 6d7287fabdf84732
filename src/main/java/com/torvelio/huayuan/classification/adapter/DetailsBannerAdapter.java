/*
 * Pages through a list of banner images, one page per entry, and shows a single placeholder page
 * when the list is empty. Each page is a newly inflated image view that is added to the container,
 * and it is removed again when the pager discards it.
 */
package com.torvelio.huayuan.classification.adapter;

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

@SuppressLint("InflateParams")
public class DetailsBannerAdapter extends PagerAdapter {
    private boolean hasIndex = false;
    private Context mContext;
    private List<AdBean> urls;

    public DetailsBannerAdapter(Context mContext, List<AdBean> urls, boolean hasIndex) {
        this.mContext = mContext;
        this.urls = urls;
        this.hasIndex = hasIndex;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // An empty list still gives one page, so the pager always has a page; that page shows the
        // placeholder image.
        if (urls.size()==0){
            return 1;
        }

        return this.urls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_topimg, null);
        ImageView imageView = view.findViewById(R.id.top_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        if (urls.size()==0){
            imageView.setImageResource(R.mipmap.lunbo_null_logo);
        }else {
            // The entry's content is appended to a fixed attachment base address. The placeholder
            // image is shown while loading and on error.
            GlideUtils.loadImage(mContext, "http://shop.example/data/attachment/item/"+urls.get(position).getContent(), imageView, null, R.mipmap.lunbo_null_logo, R.mipmap.lunbo_null_logo);
        }



        view.setOnClickListener(v -> {
            if (urls.size()==0){

            }
        });
        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * Empties the current list, then switches to the given one if it is not null. When null is
     * passed, the cleared list remains and the pager falls back to the single placeholder page.
     */
    public void update(List<AdBean> urls) {
        if (this.urls != null) {
            this.urls.clear();
        }
        if (urls != null) {
            this.urls = urls;
        }
        notifyDataSetChanged();
    }
}
