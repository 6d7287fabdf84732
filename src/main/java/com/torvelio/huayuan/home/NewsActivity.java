/*
 * Shows a paged, pull-to-refresh list of news items; tapping one opens its info in HetmlActivity.
 * Each request goes through initInterFace, which builds a "30022" packet from the current page and
 * page size and passes it to FindPresenter. initView loads page 1, onRefresh clears the list and
 * reloads page 1, and onLoadMore asks for the next page. The presenter's callbacks update listData
 * and the empty view, then post message 1 or 2 to a handler. The handler finishes whichever pull
 * gesture the isRefresh and isLoad flags show is active, then clears both flags.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableScrollView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.find.FindPresenter;
import com.torvelio.huayuan.find.FindView;
import com.torvelio.huayuan.find.bean.FindBean;
import com.torvelio.huayuan.find.bean.NewsBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;
import com.torvelio.huayuan.widgets.webview.HetmlActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewsActivity extends BaseActivity<FindPresenter> implements PullToRefreshLayout.OnRefreshListener,FindView{
    @BindView(R.id.news_list)
    ScrollListView news_list;
    @BindView(R.id.news_loadinglayout)
    LoadingLayout news_loadinglayout;
    @BindView(R.id.news_pullrefresh)
    PullToRefreshLayout news_pullrefresh;
    @BindView(R.id.news_scrollview)
    PullableScrollView    news_scrollview;
    @BindView(R.id.news_ll_null)
    LinearLayout   news_ll_null;

    /**
     * Set by onRefresh or onLoadMore to record which gesture started the request; the handler
     * reads both flags and then clears them.
     */
    private boolean isRefresh; // 是都在刷新
    private boolean isLoad; // 是否在加载
    /**
     * Backing list shared with the adapter. Clearing it, appending to it and indexing it on click
     * all act on what the list shows.
     */
    private   List<NewsBean>     listData    =   new ArrayList<NewsBean>();
    private CommonAdapter<NewsBean> list_Adapter = null;
    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initPresenter() {
        mPresenter=new FindPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("消息");
        news_loadinglayout.showContent();
        news_pullrefresh.setOnRefreshListener(this);
        initNewsList();
        news_list.setOnScrollListener(onScrollListener);
        initInterFace();
    }
    /**
     * True only while the finger is dragging the list; idle and fling both clear it.
     */
    private boolean    scrollFlag             =   false;
    // 标记上次滑动位置
    private int        lastVisibleItemPosition=   0;
    /**
     * 1-based page number. getNewsFail decrements it after a failed load-more.
     */
    private int    page=1;
    private final AtomicInteger pageSize = new AtomicInteger(10);//每页显示数目
    /**
     * Stays 1 until the first successful response, so the "没有更多了" toast is skipped on the initial
     * load.
     */
    private int  firstinit  =   1;  //第一次进来

    private AbsListView.OnScrollListener onScrollListener =new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            switch (scrollState) {
                case SCROLL_STATE_IDLE:
                    scrollFlag = false;
                    break;
                case SCROLL_STATE_TOUCH_SCROLL:
                    scrollFlag = true;
                    break;
                case SCROLL_STATE_FLING:
                    scrollFlag = false;
                    break;
            }
        }
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Records the first visible row only during a touch drag, and only once the list's
            // bottom reaches the screen height.
            if(scrollFlag&& TUtil.getScreenViewBottomHeight(news_list)>=TUtil.getScreenHeight(NewsActivity.this)){
                if(firstVisibleItem==lastVisibleItemPosition)
                    return;
                else
                {
                    lastVisibleItemPosition=firstVisibleItem;
                }
            }
        }
    };

    /**
     * Sends page and "pages" (pageSize's current value, 10) as strings. The same packet is built
     * twice: once for the log and once for the request.
     */
    private void initInterFace() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("page", page+"");
        params.put("pages", pageSize+"");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30022", params));

        mPresenter.getNewsData(PacketUtil.getRequestPacket(this, "30022", params));

    }
    private void initNewsList() {
        // Each row shows title, intro and add_time formatted by StringUtils.stampToDate.
        list_Adapter = new CommonAdapter<NewsBean>(this, listData, R.layout.item_news_list) {
            @Override
            public void convert(ViewHolder viewHolder, NewsBean newsBean) {
                ((TextView)viewHolder.getView(R.id.item_news_list_title)).setText(newsBean.getTitle());
                ((TextView)viewHolder.getView(R.id.item_news_list_info)).setText(newsBean.getIntro());
                ((TextView)viewHolder.getView(R.id.item_news_list_time)).setText(StringUtils.stampToDate(newsBean.getAdd_time()));
            }
        };
        news_list.setAdapter(list_Adapter);
        news_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the tapped row by position in listData and passes its info and title to
                // HetmlActivity.
                HetmlActivity.startGoActivity(NewsActivity.this, listData.get(position).getInfo(),listData.get(position).getTitle());
            }
        });
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        isRefresh = true;
        page  =   1;
        // Clears the list and notifies right away, so old rows disappear before the page-1
        // response arrives.
        listData.clear();
        list_Adapter.notifyDataSetChanged();
        initInterFace();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        // The page is advanced before the request; getNewsFail rolls it back if the load fails.
        page=page+1;
        initInterFace();
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Message 1 passes state 0 and message 2 passes state 1 to the finish call. Refresh is checked
     * before load-more. The null check covers a view that has already been unbound. Both flags are
     * cleared afterwards for every message, including unknown ones.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (news_pullrefresh != null) {
                        if (isRefresh)
                            news_pullrefresh.refreshFinish(0);
                        else if (isLoad)
                            news_pullrefresh.loadmoreFinish(0);
                    }
                    break;
                case 2:
                    if (news_pullrefresh != null) {
                        if (isRefresh)
                            news_pullrefresh.refreshFinish(1);
                        else if (isLoad)
                            news_pullrefresh.loadmoreFinish(1);
                    }
                    break;
                default:
                    break;
            }
            isRefresh = false;
            isLoad = false;

        }
    };

    @Override
    public void getFindSuccess(FindBean findBean) {

    }

    @Override
    public void getFindFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Message 1 ends whichever of refresh or load-more is active.
     */
    @Override
    public void getNewsSuccess(FindBean findBean) {
        handler.sendEmptyMessage(1);
        // On page 1 the response replaces the list instead of appending to it; this covers the
        // initial load and a refresh.
        if (page == 1) {
            listData.clear();
        }
        // A null or empty news list adds nothing, but the adapter is still updated.
        if (findBean.getNews() != null && findBean.getNews().size() > 0) {
            listData.addAll(findBean.getNews());
        }
        list_Adapter.upDataList(listData);
        // After the first load, a flag of "0" means the server has no more pages, so a toast tells
        // the user.
        if (firstinit!= 1&&findBean.getFlag().equals("0")) {
            ToastUitl.showShort(this, "没有更多了");
        }
        // An "all" value of "0" hides the content layout and shows the empty view; anything else
        // reverses that.
        if (findBean.getAll().equals("0")) {
            //无消息
            news_loadinglayout.setVisibility(View.GONE);
            news_ll_null.setVisibility(View.VISIBLE);    // 暂无消息
        } else {
            news_loadinglayout.setVisibility(View.VISIBLE);
            news_ll_null.setVisibility(View.GONE);
        }

        firstinit = 2;
    }

    @Override
    public void getNewsFail(String msg) {
        // Rolls back only a failed load-more. For example, a failure while loading page 3 sets
        // page back to 2, so the next pull requests page 3 again.
        if (isLoad && page > 1) {
            page = page - 1;
        }
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this,msg);
    }
}
