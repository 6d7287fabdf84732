/*
 * Shows a paged list of points records with pull-to-refresh and load-more. Each request carries
 * the current page and page size through the presenter. The view callbacks then replace the list
 * on page 1 or append on later pages, stop the matching indicator, and create or redraw the
 * adapter. The page counter is shared between the refresh and load listeners and the callbacks, so
 * it must match the page whose answer arrives.
 */
package com.torvelio.huayuan.mine.integralshop;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.adapter.IntergralDetailsAdpater;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsBean;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsListBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class IntegralDetailsActivity extends BaseActivity<IntegralDetailsPresenter> implements IntegralDetailsView {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Created on the first answer, success or failure, not in initView.
     */
    IntergralDetailsAdpater intergralDetailsAdpater;

    private String TAG = "IntegralDetailsActivity";

    /**
     * One-based; a value of 1 means the next answer replaces the list instead of extending it.
     */
    private int page = 1;
    /**
     * Sent in its string form, "10", under the "pages" key.
     */
    private final AtomicInteger page_size = new AtomicInteger(10);

    /**
     * Rows shown by the adapter; they are cleared only when a page-1 answer that has a list
     * arrives.
     */
    private List<IntegralDetailsListBean> listData = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_integral_details;
    }

    @Override
    public void initPresenter() {
        mPresenter = new IntegralDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("积分详情");
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Page is advanced before the request; a failed load steps it back, so the
                // next load asks for that page again.
                page++;
                initInterFace();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // An empty page turns load-more off, so a refresh turns it back on before asking
                // for page 1 again.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                initInterFace();
            }
        });
        // First load, for page 1, when the screen starts.
        initInterFace();
    }

    private void initInterFace() {
        HashMap<String, String> map_param = new HashMap<>();
        // Example: after two load-mores page is 3, so the map holds page=3 and pages=10.
        map_param.put("page", "" + page);
        map_param.put("pages", "" + page_size);
        // PacketUtil wraps the map with request code "30030" into the string the presenter sends.
        mPresenter.getIntegralDetailsData(PacketUtil.getRequestPacket(this, "30030", map_param));
    }

    @SuppressLint("InflateParams")
    private void setAdapter() {
        // The empty view appears while listData has no rows; later calls only report that listData
        // has changed.
        if (intergralDetailsAdpater == null) {
            intergralDetailsAdpater = new IntergralDetailsAdpater(R.layout.item_withdrawalrecord_list, listData);
            intergralDetailsAdpater.setEmptyView(getLayoutInflater().inflate(R.layout.listview_empty, null));
            recyclerView.setAdapter(intergralDetailsAdpater);
        } else {
            intergralDetailsAdpater.notifyDataSetChanged();
        }
    }

    @Override
    public void getIntegralDetailsSuccess(IntegralDetailsBean response) {
        if (response == null) {
            return;
        }
        // With no list, both spinners are closed before returning.
        if (response.getIntegral_list() == null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // Example: a refresh answer with 10 rows clears the old rows, stops the refresh spinner
        // and adds the 10; a page-2 answer stops the load spinner and appends its rows.
        if (page == 1) {
            listData.clear();
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
        // An empty page is read as the end of the data: nothing is added, and load-more stays off
        // until the next refresh.
        if (response.getIntegral_list().isEmpty()) {
            smartRefreshLayout.setEnableLoadMore(false);
        } else {
            listData.addAll(response.getIntegral_list());
        }
        setAdapter();
    }

    @Override
    public void getIntegralDetailsFail(String error) {
        LogFxs.i(TAG, "getIntegralDetailsFail" + error);
        // On failure the refresh or load indicator is finished, and a failed page is stepped
        // back; then the adapter is created or redrawn.
        if (page == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            // Example: load-more moved page from 2 to 3 and page 3 failed, so page goes back to 2.
            page--;
            smartRefreshLayout.finishLoadMore();
        }
        setAdapter();
    }

    @Override
    public void showErrorTip(String msg) {
        LogFxs.i(TAG, "showErrorTip" + msg);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
}
