/*
 * Shows one category's items as a paged list with pull-to-refresh and pull-up load-more, and opens
 * an item's detail screen on tap. Each gesture sets a flag (isRefresh or isLoad) and adjusts page,
 * then initInterFace sends a request through the presenter. The success and fail callbacks update
 * listData and the adapter, then post a message to the handler. The handler closes whichever
 * indicator the flags name and clears both flags. initView must call initListView before the first
 * request, because the success callback writes to list_adapter.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.baserx.BaseApplication;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.home.bean.TodaySpecialBean;
import com.torvelio.huayuan.home.model.NoOneFragmentModel;
import com.torvelio.huayuan.home.presenter.NoOneFragmentPresenter;
import com.torvelio.huayuan.home.view.NoOneFragmentView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class NoOneFragment extends BaseFragment<NoOneFragmentPresenter, NoOneFragmentModel> implements PullToRefreshLayout.OnRefreshListener,NoOneFragmentView {
    @BindView(R.id.no_one_pulllist)
    PullableListView no_one_pulllist;
    @BindView(R.id.treasure_pullrefresh)
    PullToRefreshLayout treasurePullrefresh;
    /**
     * The adapter's backing list; page 1 results replace it and later pages are appended to it.
     */
    private List<TodaySpecialBean.ItemListBean> listData = new ArrayList<>();
    private int page = 1;
    /**
     * Sent as the "pages" parameter; string concatenation prints the held value, so the request
     * carries "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);
    /**
     * Sent as cate_id. It is public and never assigned here, so it must be set before initView
     * runs or the request carries null.
     */
    public String type;
    private CommonAdapter<TodaySpecialBean.ItemListBean> list_adapter;
    private boolean isRefresh, isLoad;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    //刷新完成或加载完成
                    if (treasurePullrefresh != null) {
                        if (isRefresh) {
                            // A successful refresh passes 0 to refreshFinish and a successful load
                            // passes 0 to loadmoreFinish. The failure branch below passes 1.
                            treasurePullrefresh.refreshFinish(0);
                        }
                        else if (isLoad) {
                            treasurePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    //刷新加载判断
                    if (isRefresh && treasurePullrefresh != null) {
                        treasurePullrefresh.refreshFinish(1);
                    }
                    if (isLoad && treasurePullrefresh != null) {
                        treasurePullrefresh.loadmoreFinish(1);
                    }
                    break;
            }
            // Both flags are cleared after every message, including an unknown what, so the next
            // gesture starts from a clean state.
            isRefresh = false;
            isLoad = false;
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_no_one;
    }

    @Override
    public void getNooneFramentSuccess(TodaySpecialBean bean) {
        // A null or empty item_list changes nothing in the list. It only shows a toast: "no data"
        // on page 1 and "reached the end" on a later page.
        if (bean.getItem_list() != null && bean.getItem_list().size() > 0) {
                                // Page 1 replaces the list rather than appending. For example,
                                // after pages 1 and 2 (20 rows), a refresh leaves just the new
                                // page's 10 rows.
                                if (this.page == 1) {
                                    this.listData.clear();
                                }
                                this.listData.addAll(bean.getItem_list());
                                this.list_adapter.upDataList(this.listData);
                            } else {
                                if (this.page == 1) {
                                    ToastUitl.showShort(App.getContext(), "暂无数据");
                                } else {
                                    ToastUitl.showShort(App.getContext(), "已经到底了");
                                }
                            }
                            // Posted in both branches, so the indicator closes even when nothing
                            // was added.
                            this.handler.sendEmptyMessage(1);
    }

    @Override
    public void getNooneFramentFail(String message) {
        // Sets the refresh flag even during load-more. Case 2 then closes the refresh indicator,
        // and also the load-more indicator if that flag is still set. A failed load-more rolls
        // the page back.
        if (isLoad) {
            page--;
        }
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(getActivity(), message);
    }

    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        // The listener is attached before the first request so the gestures reach onRefresh and
        // onLoadMore.
        treasurePullrefresh.setOnRefreshListener(this);
        initListView();
        initInterFace();
    }

    private void initInterFace() {
        //今日特卖
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", this.type);
        params.put("page", page + "");
        params.put("pages", pageSize + "");

        // The same packet is built once for the log under the tag pack_no, then built again for
        // the presenter.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20009", params));
        mPresenter.getNooneFragmentData(PacketUtil.getRequestPacket(getActivity(), "20009", params));
    }

    private void initListView() {
                list_adapter = new CommonAdapter<TodaySpecialBean.ItemListBean>(getActivity(), listData, R.layout.item_classification_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, TodaySpecialBean.ItemListBean itemlistbean) {
                // Width and height are both a third of the screen width, which gives square
                // thumbnails. For example, a 1080 px wide screen gives 360 by 360.
                int width = BaseApplication.screenWidth/3;
                int hight = BaseApplication.screenWidth/3;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width,hight);
                ImageView item_main_classfication_img = holder.getView(R.id.item_main_classfication_img);
                TextView item_main_classfication_tv_title = holder.getView(R.id.item_main_classfication_tv_title);
                TextView item_main_classfication_tv_price= holder.getView(R.id.item_main_classfication_tv_price);
                TextView item_main_classfication_tv_huajia= holder.getView(R.id.item_main_classfication_tv_huajia);
                TextView item_main_classfication_tv_yigoumai= holder.getView(R.id.item_main_classfication_tv_yigoumai);
                // The image path is the fixed prefix followed by the item's img value, with
                // sp_null_logo passed for both fallback drawables.
                GlideUtils.loadImage(getActivity(),"http://shop.example/data/attachment/item/"+itemlistbean.getImg(),item_main_classfication_img,null,R.mipmap.sp_null_logo,R.mipmap.sp_null_logo);
                item_main_classfication_tv_title.setText(itemlistbean.getTitle());
                item_main_classfication_tv_price.setText("¥"+itemlistbean.getAct_price());
                item_main_classfication_tv_huajia.setText("¥"+itemlistbean.getPrice());
                item_main_classfication_tv_yigoumai.setText(itemlistbean.getBuy_number()+"人已购买");
                item_main_classfication_img.setLayoutParams(params);
                // The original price is hidden when it is empty, so an item with no price shows
                // only the sale price.
                item_main_classfication_tv_huajia.setVisibility(StringUtils.isEmpty(itemlistbean.getPrice())?View.GONE:View.VISIBLE);
                // Draws the original price with a strike-through so it reads as the pre-discount
                // price.
                item_main_classfication_tv_huajia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        };
        no_one_pulllist.setAdapter(list_adapter);
        no_one_pulllist.setOnItemClickListener(new OnItemSafeClickListener() {
                    @Override
                    public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                       Bundle bundle = new Bundle();
                       // position indexes listData directly, and the item's id is passed under the
                       // key homepage_cnxh_id.
                       bundle.putString("homepage_cnxh_id",listData.get(position).getItem_id());
                        startActivity(getActivity(), ClassificationOrderDetailsActivity.class,bundle);
                    }
                });
    }

    @Override
    public void initPresenter() {
        this.mPresenter = new NoOneFragmentPresenter(this);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // The page is advanced before the request, and it is rolled back on failure.
        page++;
        initInterFace();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        page = 1;
        // Clearing and notifying before the request removes the old rows at once, instead of
        // leaving them until the response arrives.
        listData.clear();
        list_adapter.notifyDataSetChanged();
        initInterFace();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }
}
