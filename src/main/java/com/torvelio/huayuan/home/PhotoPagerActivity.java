/*
 * Shows a swipeable, zoomable preview of the photos passed in the intent, and keeps a title of the
 * form "预览 current/total" in step with the page. The adapter builds a PhotoView per page, loads
 * the Uri into it with Glide, and removes it when the pager discards it. Tapping the back area
 * finishes with the base class's exit animation.
 */
package com.torvelio.huayuan.home;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.huayuan.R;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerActivity extends BaseActivity {
    @BindView(R.id.lv_left)
    LinearLayout lvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_photos)
    ViewPager vpPhotos;

    /**
     * 集合
     */
    private  List<Uri> mList;

    private MyPagerAdapter myPagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.act_photo_pager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The "photos" extra is read as a List of Uri. When it is missing or empty, the list
        // becomes empty, so the pager shows no pages and the title is left unchanged.
        mList= (List<Uri>) getIntent().getSerializableExtra("photos");
       if (mList!=null&&mList.size()>0){
           tvTitle.setText("预览1/"+mList.size());
       }else {
           mList=new ArrayList<>();
       }
        myPagerAdapter=new MyPagerAdapter();
        vpPhotos.setAdapter(myPagerAdapter);
        vpPhotos.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // i is zero-based, so the second of five photos shows "预览2/5".
                tvTitle.setText("预览"+(i+1)+"/"+mList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }



    @OnClick(R.id.lv_left)
    public void onViewClicked() {
        finish();
        fininshActivityAnim();
    }

    class  MyPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own PhotoView, as returned by instantiateItem.
            return view==o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(mContext);
            photoView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setMinimumHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setMinimumWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setAdjustViewBounds(true);
            Glide.with((Context) mContext).load(mList.get(position)).into(photoView);
            container.addView(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the PhotoView that instantiateItem added for this page.
            container.removeView((View) object);

        }
    }
}
