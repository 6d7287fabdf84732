/*
 * Shows the browsing history list. initView sends a request packet with code 10040 through the
 * presenter, and results come back through the CookiesView callbacks. A successful load replaces
 * the contents of listData, which is the list the adapter reads. showList then redraws the rows
 * and switches between the list and the empty-state layout. The right title button sends request
 * 10042 through the same presenter, and its success empties listData locally instead of reloading.
 * showLoading, stopLoading and showErrorTip let the presenter drive the progress dialog and the
 * toasts.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ClassificationOrderDetailsActivity;
import com.torvelio.huayuan.mine.bean.CollectListBean;
import com.torvelio.huayuan.mine.bean.CookiesBean;
import com.torvelio.huayuan.mine.presenter.CookiesPresenter;
import com.torvelio.huayuan.mine.view.CookiesView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的-浏览记录: the goods the user has looked at; a tap opens one, 清空 clears the record.
 */
public class CookiesActivity extends BaseActivity<CookiesPresenter> implements CookiesView {
    /**
     * Visible only while listData holds entries; showList sets this.
     */
    @BindView(R.id.cookies_list)
    ListView cookies_list;
    /**
     * Empty-state layout, shown in place of the list whenever listData is empty.
     */
    @BindView(R.id.cookies_ll_null)
    LinearLayout cookies_ll_null;

    /**
     * Handed to the adapter in initView. The callbacks change it in place and then call showList,
     * and the row click reads it by position.
     */
    private List<CollectListBean> listData = new ArrayList<>();
    private CommonAdapter<CollectListBean> list_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cookies;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CookiesPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("浏览记录");
        tv_right.setText("清空");
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // With nothing to clear, no request is sent.
                if (listData.size() == 0) {
                    return;
                }
                LogFxs.e("pack_no", PacketUtil.getRequestPacket(CookiesActivity.this, "10042", null));
                // Request code 10042 clears the history; the reply arrives in
                // getCleanCookiesSuccess or getCleanCookiesFail.
                mPresenter.getCleanCookiesData(PacketUtil.getRequestPacket(CookiesActivity.this, "10042", null));
            }
        });
        // Each row shows the image, the title and the price. For example, min_price "12.5" shows
        // "¥12.5", while an empty min_price shows "¥0.00".
        list_adapter = new CommonAdapter<CollectListBean>(this, listData, R.layout.item_cookies_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, CollectListBean bean) {
                // The image address is a fixed attachment folder followed by the bean's img value.
                GlideUtils.loadImage(CookiesActivity.this, "http://shop.example/data/attachment/item/" + bean.getImg(),
                        holder.getView(R.id.item_cookies_img), null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                ((TextView) holder.getView(R.id.item_cookies_tv_title)).setText(bean.getTitle());
                ((TextView) holder.getView(R.id.item_cookies_tv_price)).setText(!StringUtils.isEmpty(bean.getMin_price()) ? "¥" + bean.getMin_price() : "¥" + "0.00");
            }
        };
        cookies_list.setAdapter(list_adapter);
        // A tap opens the goods detail screen with the item's id under key "homepage_cnxh_id". The
        // position indexes listData directly, so listData must match the rows the adapter shows.
        cookies_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("homepage_cnxh_id", listData.get(position).getId());
                startActivity(ClassificationOrderDetailsActivity.class, bundle);
            }
        });
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10040", null));
        // Request 10040 loads the history once when the screen opens; nothing in this class
        // reloads it afterwards.
        mPresenter.getCookiesData(PacketUtil.getRequestPacket(this, "10040", null));
    }

    /**
     * Called after each change to listData, so exactly one of the list and the empty-state layout
     * is visible. For example, 0 entries hides the list and shows cookies_ll_null.
     */
    private void showList() {
        list_adapter.notifyDataSetChanged();
        cookies_list.setVisibility(listData.size() > 0 ? View.VISIBLE : View.GONE);
        cookies_ll_null.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getCookiesSuccess(CookiesBean bean) {
        // Clearing first makes a reload replace the rows rather than append to them; a reply
        // without a list leaves the screen empty.
        listData.clear();
        if (bean.getCookies_list() != null) {
            listData.addAll(bean.getCookies_list());
        }
        showList();
    }

    @Override
    public void getCookiesFail(String error) {
        // Only a toast is shown; the rows already on screen stay as they are.
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getCleanCookiesSuccess(CookiesBean bean) {
        // The reply bean is not read; the local list is emptied directly instead of being fetched
        // again.
        listData.clear();
        showList();
        ToastUitl.showShort(this, "浏览记录已清空");
    }

    @Override
    public void getCleanCookiesFail(String error) {
        ToastUitl.showShort(this, error);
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
        ToastUitl.showShort(this, msg);
    }
}
