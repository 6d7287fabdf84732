/*
 * Shows one category's product list with sort buttons, pull-to-refresh, load-more and a slide-in
 * filter panel. Every list query goes through getShu as request "20019", and its reply arrives in
 * getClassificationSuccess or getClassificationFail, which post to the handler so the pull layout
 * stops its spinner. The filter button first fetches brands and price ranges ("20017"), then
 * builds the panel from them. The panel's Done button sends "20018", whose reply replaces the list
 * and sets shaixuan. The fields page, type, isRefresh, isLoad and shaixuan carry state between the
 * click handlers, the request and the callbacks.
 */
package com.torvelio.huayuan.classification;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.baserx.BaseApplication;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.classification.bean.FenShaixuanBean;
import com.torvelio.huayuan.classification.bean.FenleixiangBean;
import com.torvelio.huayuan.classification.presenter.ClassficationfeileiPresenter;
import com.torvelio.huayuan.classification.view.ClassficationfenleiView;
import com.torvelio.huayuan.home.HomeSousuoActivity;
import com.torvelio.huayuan.home.NewsActivity;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;
import com.torvelio.huayuan.widgets.flowlayout.FlowLayout;
import com.torvelio.huayuan.widgets.flowlayout.TagAdapter;
import com.torvelio.huayuan.widgets.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ClassficationActivity extends BaseActivity<ClassficationfeileiPresenter> implements PullToRefreshLayout.OnRefreshListener, ClassficationfenleiView {


    @BindView(R.id.classification_pullrefresh)
    PullToRefreshLayout classification_pullrefresh;//下拉刷新
    @BindView(R.id.classification_pulllistss)
    PullableListView classificationPulllist;
    @BindView(R.id.classification_loadinglayout)
    LoadingLayout classification_loadinglayout;//状态布局
    @BindView(R.id.classfiacation_all_ll_null)
    LinearLayout recoverorder_all_ll_null;//暂无数据
    @BindView(R.id.toolbar_img)
    ImageView mIvFanhui;
    @BindView(R.id.classification_lr_znpx)
    LinearLayout mLlZonghe;
    @BindView(R.id.classification_tv_znpx)
    TextView mTvZonghe;
    @BindView(R.id.classification_lr_lsnd)
    LinearLayout mLlXiaolan;
    @BindView(R.id.classification_tv_lsnd)
    TextView mTvXiaolan;
    @BindView(R.id.classification_lr_jiage)
    LinearLayout mLlJiage;
    @BindView(R.id.classification_img_jiageshu)
    TextView mTvJiage;
    @BindView(R.id.classification_img_gwpl)
    ImageView mIvJiageXia;
    @BindView(R.id.classification_img_gwpl_shang)
    ImageView mTvJiageShang;

    @BindView(R.id.classification_lr_jgsx)
    LinearLayout classification_lr_jgsx;//筛选

    private List<FenleixiangBean.ItemListBean> mList;
    private CommonAdapter<FenleixiangBean.ItemListBean> list_adapter = null;
    @BindView(R.id.classf_ll_top_sousuo)
    LinearLayout classf_ll_top_sousuo;
    @BindView(R.id.classf_ll_top_news)
    LinearLayout classf_ll_top_news;

    private String type = "asc";
    private boolean jiaboolen = true;


    /**
     * Ends the pull layout's refresh or load-more after a reply: what 1 passes 0 to the finish
     * call on success, what 2 passes 1 on failure. Only one of the two flags is acted on, with
     * refresh checked first. Both flags are cleared afterwards whatever message arrives.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The bound view is null once the bindings are cleared, so a reply that
                    // arrives after that only resets the flags.
                    if (classification_pullrefresh != null) {
                        if (isRefresh)
                            classification_pullrefresh.refreshFinish(0);
                        else if (isLoad)
                            classification_pullrefresh.loadmoreFinish(0);
                    }
                    break;
                case 2:
                    if (classification_pullrefresh != null) {
                        if (isRefresh)
                            classification_pullrefresh.refreshFinish(1);
                        else if (isLoad)
                            classification_pullrefresh.loadmoreFinish(1);
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    private String id;
    private String cate_id = "";
    private String biaoshi;
    private int page = 1;
    /**
     * Concatenation calls toString, so the "pages" entry is sent as "10".
     */
    private final AtomicInteger pageSize = new AtomicInteger(10);

    /**
     * Builds and sends the paged list request; the parameter names differ from the call sites.
     * getShu(id, biaoshi, cate_id) sends "cate_id" as the intent's id, "flag" as biaoshi, and
     * "calssfication_id" as cate_id, which is "" unless biaoshi is "2" or "3".
     */
    private void getShu(String cate_id, String flag, String calssfication_id) {
        // Any sort, refresh or load-more leaves filter mode, so load-more pages again after this.
        shaixuan = false;
        Map<String, String> map = new HashMap<String, String>();
        map.put("calssfication_id", calssfication_id);
        map.put("cate_id", cate_id);
        map.put("type", type);//排序方式：asc、desc、sales
        map.put("flag", flag);
        map.put("page", page + "");
        map.put("pages", pageSize + "");
        LogFxs.e("pack_no传过去的数据", PacketUtil.getRequestPacket(ClassficationActivity.this, "20019", map));
        mPresenter.getClassfeileiData(PacketUtil.getRequestPacket(ClassficationActivity.this, "20019", map));
    }

    private boolean isRefresh, isLoad;
    /** True while the list holds a filter's result, which 20018 sends whole, without pages. */
    private boolean shaixuan;

    @Override
    public void initView() {
        classification_loadinglayout.showContent();
        classification_pullrefresh.setOnRefreshListener(this);
        mList = new ArrayList<>();
        pinList = new ArrayList<>();
        jiaList = new ArrayList<>();
        pinxuan = new android.support.v4.util.ArraySet<>();
        // biaoshi is read with equals right away, so the starting intent has to carry a "biaoshi"
        // extra.
        id = getIntent().getStringExtra("id");
        biaoshi = getIntent().getStringExtra("biaoshi");
        if (biaoshi.equals("2") || biaoshi.equals("3")) {
            cate_id = getIntent().getStringExtra("cate_id");
        }
        // The adapter is created before the first request, so getClassificationSuccess always has
        // list_adapter to update.
        initListView();

        getShu(id, biaoshi, cate_id);

        classf_ll_top_sousuo.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // When biaoshi is "1", the search bar closes this screen instead of opening the
                // search screen.
                if (biaoshi.equals("1")) {
                    finish();
                    fininshActivityAnim();
                } else {
                    startActivity(HomeSousuoActivity.class);
                }
            }
        });

        mIvFanhui.setOnClickListener(v -> finish());

        //综合
        mLlZonghe.setOnClickListener(v -> {
            type = "asc";
            mTvZonghe.setTextColor(Color.parseColor("#0092D8"));
            mTvXiaolan.setTextColor(Color.parseColor("#363636"));
            mTvJiage.setTextColor(Color.parseColor("#363636"));
            mIvJiageXia.setImageResource(R.mipmap.jiage_hei_buxuan);
            mTvJiageShang.setImageResource(R.mipmap.jiage_hei_xuan);
            // Resetting page to 1 makes getClassificationSuccess clear the old rows instead of
            // appending to them.
            page = 1;
            getShu(id, biaoshi, cate_id);
        });
        //销量
        mLlXiaolan.setOnClickListener(v -> {
            type = "sales";
            mTvZonghe.setTextColor(Color.parseColor("#363636"));
            mTvXiaolan.setTextColor(Color.parseColor("#0092D8"));
            mTvJiage.setTextColor(Color.parseColor("#363636"));
            mIvJiageXia.setImageResource(R.mipmap.jiage_hei_buxuan);
            mTvJiageShang.setImageResource(R.mipmap.jiage_hei_xuan);
            page = 1;
            getShu(id, biaoshi, cate_id);
        });
        //价格
        mLlJiage.setOnClickListener(v -> {
            mTvZonghe.setTextColor(Color.parseColor("#363636"));
            mTvXiaolan.setTextColor(Color.parseColor("#363636"));
            mTvJiage.setTextColor(Color.parseColor("#0092D8"));
            if (jiaboolen) {
                type = "desc";
                mTvJiageShang.setImageResource(R.mipmap.jiage_lan_xuan);
                mIvJiageXia.setImageResource(R.mipmap.jiage_hei_buxuan);
                jiaboolen = false;
            } else {
                type = "asc";
                mTvJiageShang.setImageResource(R.mipmap.jiage_hei_xuan);
                mIvJiageXia.setImageResource(R.mipmap.jiage_lan_buxuan);
                jiaboolen = true;
            }
            page = 1;
            getShu(id, biaoshi, cate_id);
        });

        //筛选
        classification_lr_jgsx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                //筛选的数据
                Map<String, String> map = new HashMap<String, String>();
                // Only the intent's id is sent; the panel opens later, in getClassShaixuanSuccess,
                // when the reply arrives.
                map.put("cate_id", id);//分类ID
                LogFxs.e("pack_no筛选的数 据", PacketUtil.getRequestPacket(ClassficationActivity.this, "20017", map));
                mPresenter.getClassShaixuanData(PacketUtil.getRequestPacket(ClassficationActivity.this, "20017", map));
            }
        });



        classf_ll_top_news.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(NewsActivity.class);
            }
        });

    }

    //一般列表（竖向）
    private void initListView() {
        // Each thumbnail is a square one third of the screen wide, for example 360 by 360 on a
        // 1080-pixel screen. The same LayoutParams object is set on every row's image.
        int width = BaseApplication.screenWidth / 3;
        int height = BaseApplication.screenWidth / 3;
        final LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width, height);


        list_adapter = new CommonAdapter<FenleixiangBean.ItemListBean>(this, mList, R.layout.item_classification_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, FenleixiangBean.ItemListBean data) {
                ImageView img = holder.getView(R.id.item_main_classfication_img);
                TextView title = holder.getView(R.id.item_main_classfication_tv_title);
                TextView tv_price = holder.getView(R.id.item_main_classfication_tv_price);
                TextView tv_huajia = holder.getView(R.id.item_main_classfication_tv_huajia);
                TextView tv_yigoumai = holder.getView(R.id.item_main_classfication_tv_yigoumai);
                TextView introView = holder.getView(R.id.item_main_classfication_tv_intro);

                GlideUtils.loadImage(ClassficationActivity.this, "http://shop.example/data/attachment/item/"
                        + data.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                title.setText(data.getTitle());
                tv_price.setText("¥" + data.getPrice());
                tv_yigoumai.setText(data.getSales() + "人已购买");
                introView.setText(data.getIntro());
                // The original-price text gets a strike-through and a value, but it is hidden in
                // every row.
                tv_huajia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //加中划线
                tv_huajia.setText("¥" + data.getMax_price());
                tv_huajia.setVisibility(View.GONE);
                img.setLayoutParams(linearParams);
            }
        };

        classificationPulllist.setAdapter(list_adapter);
        classificationPulllist.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position indexes mList, which is also the list the adapter shows after each
                // upDataList call, including after a filter replaces it.
                bundle.putString("homepage_cnxh_id", mList.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClassficationfeileiPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classfication;
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(ClassficationActivity.this, msg);
    }

    /**
     * On page 1 the list is cleared and refilled; on a later page the rows are appended. An empty
     * reply on page 1 swaps the list for the "no data" view, and an empty later page only shows a
     * "reached the bottom" toast. page is not stepped back in that case, so the next load-more
     * asks for the page after it. Message 1 is sent in every case to stop the spinner.
     */
    @Override
    public void getClassificationSuccess(FenleixiangBean bean) {
        if (bean.getItem_list() != null && bean.getItem_list().size() > 0) {
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(bean.getItem_list());
            list_adapter.upDataList(mList);
            classification_loadinglayout.setVisibility(View.VISIBLE);
            recoverorder_all_ll_null.setVisibility(View.GONE);
        } else {
            if (page == 1) {
                classification_loadinglayout.setVisibility(View.GONE);
                recoverorder_all_ll_null.setVisibility(View.VISIBLE);
            } else {
                ToastUitl.showShort(App.getContext(), "已经到底了");
            }
        }
        handler.sendEmptyMessage(1);
    }

    @Override
    public void getClassificationFail(String msg) {
        // Undoes the page++ from onLoadMore, so a retry asks for the same page again.
        if (isLoad) {
            page--;
        }
        // With isRefresh now true, the handler takes the refreshFinish branch even when a
        // load-more failed.
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(ClassficationActivity.this, msg);
    }

    private List<FenShaixuanBean.ItemBrandsBean> pinList;
    private List<FenShaixuanBean.PriceRangeBean> jiaList;

    private TagFlowLayout pinpaiFlowlayout;
    private TagFlowLayout jiageFlowlayout;
    private TagAdapter<FenShaixuanBean.ItemBrandsBean> pinAdapter;
    /**
     * Holds the brand flow layout's selected positions; the Done button checks only whether it is
     * empty.
     */
    private Set<Integer> pinxuan;

    private TagAdapter<FenShaixuanBean.PriceRangeBean> jiaAdapter;
    private String xuanPinpai;
    private EditText mTvXiao, mTvZuida;
    private PopupWindow popupWindow;

    /**
     * Creates a new panel on each call, filled from the pinList and jiaList that were just set by
     * getClassShaixuanSuccess. It fills the screen height, slides in at the right edge of the
     * anchor's window, and darkens the window until it is dismissed. Because it is focusable and
     * outside-touchable, a tap outside it or the back key dismisses it and runs the undimming
     * listener.
     */
    @SuppressLint("RtlHardcoded")
    private void popwindow(View view) {

        popupWindow = new PopupWindow(ClassficationActivity.this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_shaixuan, null, false);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // 设置弹窗内容view
        popupWindow.setContentView(contentView);
        //设置动画
        popupWindow.setAnimationStyle(R.style.popup_window_anim_two);
        //设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#7f727071")));
        pinpaiFlowlayout = (TagFlowLayout) contentView.findViewById(R.id.details_pingpai_flow);
        jiageFlowlayout = (TagFlowLayout) contentView.findViewById(R.id.id_jiage_flowlayout);


        TextView mTvWancheng = (TextView) contentView.findViewById(R.id.shaixuan_dialog_tv_wc);
        TextView mTvQuxiao = (TextView) contentView.findViewById(R.id.shaixuan_dialog_tv_cz);
        mTvXiao = (EditText) contentView.findViewById(R.id.dialog_price_zdy_min);
        mTvZuida = (EditText) contentView.findViewById(R.id.dialog_price_zdy_max);

        mTvWancheng.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // xuanPinpai follows the brand selection; it is cleared when no brand at all is
                // selected.
                if (pinxuan.size() == 0) {
                    xuanPinpai = "";
                }
                Map<String, String> map = new HashMap<String, String>();
                // Filter request "20018": key carries biaoshi and cate_id carries the intent's id.
                // The prices are sent as typed, trimmed, and may be empty.
                map.put("key", biaoshi);
                map.put("cate_id", id);
                map.put("brand_id", xuanPinpai);//品牌ID
                map.put("min_price", mTvXiao.getText().toString().trim());//最低价格
                map.put("max_price", mTvZuida.getText().toString().trim());//最高价格
                mPresenter.getClassShaixuanshujuData(PacketUtil.getRequestPacket(ClassficationActivity.this, "20018", map));
                LogFxs.e("pack_no筛选的数据", PacketUtil.getRequestPacket(ClassficationActivity.this, "20018", map));

                popupWindow.dismiss();
            }
        });


        // Reset clears the price text and the brand selection, and redraws the tags.
        mTvQuxiao.setOnClickListener(v -> {
            pinxuan.clear();
            xuanPinpai = "";
            mTvXiao.setText("");
            mTvZuida.setText("");
            mTvXiao.setHint("最低价");
            mTvZuida.setHint("最高价");
            // Both adapters are redrawn, so the tag views show no selection after the reset.
            pinAdapter.notifyDataChanged();
            jiaAdapter.notifyDataChanged();
        });


        // A new adapter wraps the current pinList. getView reads from pinList by position, so the
        // list must not be replaced while the panel is showing.
        pinpaiFlowlayout.setAdapter(pinAdapter = new TagAdapter<FenShaixuanBean.ItemBrandsBean>(pinList) {
            @Override
            public View getView(FlowLayout parent, int position, FenShaixuanBean.ItemBrandsBean s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_pinpai,
                        pinpaiFlowlayout, false);
                tv.setText(pinList.get(position).getName());

                return tv;
            }
        });

        pinpaiFlowlayout.setOnTagClickListener((view1, position, parent) -> {
            // Only one brand id is sent: the first in the layout's current selection, which the
            // tap has already updated.
            Set<Integer> selected = pinpaiFlowlayout.getSelectedList();
            // Each tap recomputes the brand id from the whole selection, so deselecting a brand
            // moves xuanPinpai to another selected brand, or to "" when none is left.
            xuanPinpai = selected.isEmpty() ? "" : pinList.get(selected.iterator().next()).getId();


            return true;
        });

        // pinxuan is replaced by the layout's own set, not copied. Each selection change therefore
        // keeps it matching what the Done button tests.
        pinpaiFlowlayout.setOnSelectListener(selectPosSet -> pinxuan = selectPosSet);


        jiageFlowlayout.setAdapter(jiaAdapter = new TagAdapter<FenShaixuanBean.PriceRangeBean>(jiaList) {

            @SuppressLint("SetTextI18n")
            @Override
            public View getView(FlowLayout parent, int position, FenShaixuanBean.PriceRangeBean s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.flowlayout_jiagei,
                        jiageFlowlayout, false);
                // Each price tag shows its range as "min-max", for example 50-100 when the two
                // values are 50 and 100.
                tv.setText(jiaList.get(position).getMin_price() + "-" + jiaList.get(position).getMax_price());

                return tv;
            }
        });

        jiageFlowlayout.setOnTagClickListener((view1, position, parent) -> {
            // Tapping a range copies its bounds into the two editable fields, and Done sends the
            // fields. A range therefore works like typing its prices by hand.
            mTvXiao.setText(jiaList.get(position).getMin_price());
            mTvZuida.setText(jiaList.get(position).getMax_price());
            return true;
        });

        jiageFlowlayout.setOnSelectListener(selectPosSet -> {
            // When no range is left selected, both price fields are emptied so Done sends no price
            // bounds.
            if (selectPosSet.size() == 0) {
                mTvXiao.setText("");
                mTvZuida.setText("");
                mTvXiao.setHint("最低价");
                mTvZuida.setHint("最高价");
            }
        });


        // Set before showAtLocation so every dismissal path undoes the darkening applied just
        // after it.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));

        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
        setDarkWindow(true);
    }

    @Override
    public void getClassShaixuanSuccess(FenShaixuanBean bean) {
        // Both lists are swapped for the reply's objects before the panel is built, so the new
        // adapters read the new data.
        pinList = bean.getItem_brands();
        jiaList = bean.getPrice_range();
        popwindow(classification_lr_jgsx);
    }

    @Override
    public void getClassShaixuanFail(String msg) {
        ToastUitl.showShort(ClassficationActivity.this, msg);
    }

    @Override
    public void getClassShaixuanshujuSuccess(FenleixiangBean bean) {
        // Filter results replace mList with the bean's list object instead of filling the existing
        // one. A null item list would throw at the size check below. The result is whole, so
        // load-more adds nothing to it; refresh goes back to the unfiltered query.
        if (mList.size() != 0) {
            mList.clear();
        }
        mList = bean.getItem_list();
        list_adapter.upDataList(mList);
        if (mList.size() == 0) {
            ToastUitl.showShort(ClassficationActivity.this, "没有符合条件的商品");
        }
        // Only the brand id is cleared here; pinxuan keeps the last selection set.
        xuanPinpai = "";
        shaixuan = true;
    }

    @Override
    public void getClassShaixuanshujuFail(String msg) {
        ToastUitl.showShort(ClassficationActivity.this, msg);
    }

    /**
     * Rows are cleared and the adapter notified before the request, so old rows vanish while the
     * reply is pending. getShu also leaves filter mode, so a refresh shows the unfiltered list
     * with the current sort.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        page = 1;
        mList.clear();
        list_adapter.notifyDataSetChanged();
        getShu(id, biaoshi, cate_id);
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // In filter mode no request is made; message 1 stops the load-more spinner because isLoad
        // is already set.
        if (shaixuan) {
            handler.sendEmptyMessage(1);
            return;
        }
        // page is incremented before the request and is undone in getClassificationFail.
        page++;
        getShu(id, biaoshi, cate_id);
    }

    /**
     * Show and hide the base activity's progress dialog with the given text.
     */
    @Override
    public void showLoading(String s) {
        startProgressDialog(s);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

}
