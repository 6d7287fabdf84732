/*
 * Shows timed sale sessions as a grid of session tabs above a pager holding one
 * XianshiqaingFrament per session. initView requests the session list with request "20021" and no
 * parameters. On success the presenter calls getXiantitleSuccess, which builds the pager in getShu
 * and then the grid in initListView. The grid and pager stay in step through the adapter's current
 * position: tapping a tab moves the pager, and paging moves the highlight. Both start on the last
 * session whose status is "1".
 */
package com.torvelio.huayuan.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.adapter.MFragmentPagerAdapter;
import com.torvelio.huayuan.home.bean.XianshiTitleBean;
import com.torvelio.huayuan.home.presenter.FlashSalePresenter;
import com.torvelio.huayuan.home.view.FlashSaleView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.EasyCountDownTextureView;
import com.torvelio.huayuan.widgets.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleActivity extends BaseActivity<FlashSalePresenter> implements FlashSaleView, EasyCountDownTextureView.EasyCountDownListener {
    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void onCountDownStart() {
    }

    @Override
    public void onCountDownTimeError() {
    }

    @Override
    public void onCountDownStop(long leftTime) {
    }

    @Override
    public void onCountDownCompleted() {
        // Shows a toast when the sale countdown reports completion.
        ToastUitl.showShort(FlashSaleActivity.this, "\u8be5\u6d3b\u52a8\u5df2\u7ed3\u675f");
    }

    @Override
    public void getXiantitleSuccess(XianshiTitleBean xianshiTitleBean) {
        // Replaces the empty list from initView with the server's spans. getShu runs first; its
        // page listener reads xian_adapter, which initListView creates right after, before any
        // later page change can fire.
        mList = xianshiTitleBean.getActivity_spans();
        getShu();

        initListView();
    }


    @Override
    public void getXiantitleFail(String msg) {
        ToastUitl.showShort(FlashSaleActivity.this, msg);
    }

    @BindView(R.id.img_down)
    ImageView img_down;

    @BindView(R.id.xianshi_gridview)
    NoScrollGridView gridView;

    @BindView(R.id.xianshi_viewpager)
    ViewPager viewPager;

    /**
     * Session spans from the server; each position matches one grid cell and one pager page.
     */
    private List<XianshiTitleBean.ActivitySpansBean> mList;
    private CommonAdapter<XianshiTitleBean.ActivitySpansBean> xian_adapter;
    /**
     * Index of the session shown at start; stays 0 when no span has status "1".
     */
    private int xuanIndex;
    private List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_flash_sale;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FlashSalePresenter(this);
    }

    @Override
    public void initView() {
        // Empty title; the header shows the img_down image instead.
        setTitle("");
        mList = new ArrayList<>();
        fragments = new ArrayList<>();

        img_down.setVisibility(View.VISIBLE);
        img_down.setImageResource(R.mipmap.xsqg);

        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                // Called after finish to play the closing transition.
                fininshActivityAnim();
            }
        });
        initInterFace();
    }

    private void initInterFace() {
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(FlashSaleActivity.this, "20021", null));

        mPresenter.getXiantitleData(PacketUtil.getRequestPacket(FlashSaleActivity.this, "20021", null));
    }

    private void initListView() {
        // Picks the last span with status "1": statuses "3","1","1" give index 2. This is the same
        // scan as in getShu, so both give the same index.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getStatus().equals("1")) {
                xuanIndex = i;

            }
        }

        xian_adapter = new CommonAdapter<XianshiTitleBean.ActivitySpansBean>(FlashSaleActivity.this, mList,
                R.layout.frag_talyout_xianshi) {
            @Override
            public void convert(ViewHolder holder, XianshiTitleBean.ActivitySpansBean xianshiTitleBean) {
                TextView xianshi_title = (TextView) holder.getView(R.id.xianshi_title);
                TextView xianshi_time = (TextView) holder.getView(R.id.xianshi_time);
                LinearLayout xianshi_layout = (LinearLayout) holder.getView(R.id.xianshi_layout);

                String title = "";
                switch (xianshiTitleBean.getStatus()) {
                    case "1":
                        title = "\u70ed\u9500\u4e2d";
                        break;
                    case "2":
                        title = "\u672a\u5f00\u59cb";
                        break;
                    default:
                        title = "\u5df2\u7ed3\u675f";
                        break;
                }
                xianshi_title.setText(title);
                xianshi_time.setText(xianshiTitleBean.getStart_time());
                float v = 20;
                // Compares the adapter's current position with this row's position to decide the
                // highlight.
                if (xian_adapter.getCurPosition() == holder.getPosition()) {
                    xianshi_layout.setBackgroundResource(R.color.xianshi_hong_xuan);
                    v = 22;
                } else {
                    xianshi_layout.setBackgroundResource(R.color.xianshi_hong);
                    v = 20;
                }
                // The selected tab's time is 22sp and the others are 20sp.
                xianshi_time.setTextSize(TypedValue.COMPLEX_UNIT_SP, v);

            }
        };
        // Set before setAdapter so the first draw already highlights the starting session.
        xian_adapter.setCurPosition(xuanIndex);
        gridView.setAdapter(xian_adapter);

        // Setting the pager item also fires onPageSelected, which sets the same position again, so
        // the outcome is the same either way.
        gridView.setOnItemClickListener((parent, view1, position, id) -> {
            viewPager.setCurrentItem(position);

            xian_adapter.setCurPosition(position);
            xian_adapter.notifyDataSetChanged();
        });
    }

    private void getShu() {
        for (int i = 0; i < mList.size(); i++) {
            // One page per span, given the span's start time and status through its fields, in the
            // same order as mList.
            XianshiqaingFrament xianshiqaingFrament = new XianshiqaingFrament();
            xianshiqaingFrament.time = mList.get(i).getStart_time();
            xianshiqaingFrament.type = mList.get(i).getStatus();
            fragments.add(xianshiqaingFrament);
        }
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).getStatus().equals("1")) {
                xuanIndex = i;
            }
        }

        // A limit equal to the page count keeps every session page alive instead of recreating
        // pages as they are swiped away.
        viewPager.setOffscreenPageLimit(fragments.size());
        MFragmentPagerAdapter mfAdapter = new MFragmentPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setAdapter(mfAdapter);
        // Called before the page listener is added, so this first jump does not touch
        // xian_adapter, which does not exist yet.
        viewPager.setCurrentItem(xuanIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the grid highlight to the page the user swiped to.
                xian_adapter.setCurPosition(position);
                xian_adapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
