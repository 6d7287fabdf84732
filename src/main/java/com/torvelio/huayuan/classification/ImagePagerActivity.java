/*
 * Shows a list of image urls in a sideways pager of zoomable views, starting at a given page, with
 * an "n/total" indicator. Callers start it through startImagePagerActivity2, which puts urls,
 * start page, tap size and title into the intent under the key constants. initView reads them
 * back, sets the adapter and then jumps to the start page. Each page loads its url with Glide,
 * adding a smaller first request at the passed size when that size is usable.
 */
package com.torvelio.huayuan.classification;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen viewer of a list of image urls, paged sideways and opened on the tapped image. While
 * an image loads, it is shown at the size of the view that was tapped.
 */
public class ImagePagerActivity extends BaseActivity {
    private static final String INTENT_IMGURLS = "imgurls";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_IMAGESIZE = "imagesize";
    private static final String INTENT_TITLE = "title";

    private List<String> imgUrls;
    private ImageSize imageSize;
    private TextView image_pager_tv_indicator;

    /**
     * The urls are copied into an ArrayList because that is the type putStringArrayListExtra
     * takes; ImageSize goes in as a Serializable.
     */
    public static void startImagePagerActivity2(Context context, List<String> imgUrls, int position, ImageSize imageSize, String title) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(INTENT_IMGURLS, new ArrayList<>(imgUrls));
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_IMAGESIZE, imageSize);
        intent.putExtra(INTENT_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle(getIntent().getStringExtra(INTENT_TITLE));
        imgUrls = getIntent().getStringArrayListExtra(INTENT_IMGURLS);
        // A missing url list becomes empty, so the pager then has no pages.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        // May be null; instantiateItem checks it before use.
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGESIZE);
        // A missing position defaults to the first page.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        image_pager_tv_indicator = (TextView) findViewById(R.id.image_pager_tv_indicator);
        ViewPager image_pager_vp = (ViewPager) findViewById(R.id.image_pager_vp);
        image_pager_vp.setAdapter(new ImageAdapter());
        image_pager_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                showIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // onPageSelected fires only when the page changes, so for a start page of 0 it never
        // fires. The direct call sets the first indicator text in every case.
        image_pager_vp.setCurrentItem(position);
        showIndicator(position);
    }

    private void showIndicator(int position) {
        // Shown counting from 1: index 2 with five urls reads "3/5".
        image_pager_tv_indicator.setText((position + 1) + "/" + imgUrls.size());
    }

    class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the PhotoView itself as the page key, so an identity check
            // is enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(mContext);
            photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The main request for this page's url, loaded into a new PhotoView for each page.
            DrawableRequestBuilder<String> request = Glide.with(mContext).load(imgUrls.get(position));
            // Glide only takes sizes above zero; a view that was never laid out measures 0.
            if (imageSize != null && imageSize.width > 0 && imageSize.height > 0) {
                // The thumbnail is a second load of the same url, limited to the tapped view's
                // width and height, and shown until the main load finishes.
                request = request.thumbnail(Glide.with(mContext).load(imgUrls.get(position)).override(imageSize.width, imageSize.height));
            }
            request.into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned as the key.
            container.removeView((View) object);
        }
    }

    /**
     * Carries the tapped view's size through the intent; the adapter reads width and height
     * directly.
     */
    public static class ImageSize implements Serializable {
        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
