/*
 * Lists the goods lines of one order, each with an action that depends on whether the line already
 * has an evaluation. initView reads order_id, builds the adapter over the shared listData list,
 * and only then sends request 10025, because the success callback refreshes that adapter.
 * getPjCommentSuccess refills listData in place from order_info. onEventMainThread reruns the same
 * request for status 24. Commit callbacks belong to the form screen, so they do nothing here.
 */
package com.torvelio.huayuan.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.MineMyEvaluationActivity;
import com.torvelio.huayuan.order.bean.PjCommentBean;
import com.torvelio.huayuan.order.bean.PjOrderInfoBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.Contents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The goods of one order ("order_id" extra), loaded with request 10025: a goods line without a
 * review opens the review form, one with a review opens that review. A posted review (event 24)
 * reloads the list.
 */
public class OrrderPjSlectActivity extends BaseActivity<PjCommentPresenter> implements PjCommentView {

    /**
     * Read once in initView and reused by every reload. It is null when the activity was started
     * without extras.
     */
    private String order_id;
    /**
     * The one list owned by this activity and handed to the adapter. It is cleared and refilled in
     * place, never replaced.
     */
    private List<PjOrderInfoBean> listData = new ArrayList<>();
    /**
     * Created in initListView; it must exist before any data callback arrives.
     */
    private CommonAdapter<PjOrderInfoBean> list_adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pj_select;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PjCommentPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("评价晒单");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            order_id = extras.getString("order_id");
        }
        // The adapter is built before the request is sent, because getPjCommentSuccess calls
        // upDataList on it.
        initListView();
        initInterFace();
    }

    private void initInterFace() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10025", map));
        mPresenter.getPjCommentData(PacketUtil.getRequestPacket(this, "10025", map));
    }

    private void initListView() {
        list_adapter = new CommonAdapter<PjOrderInfoBean>(this, listData, R.layout.item_order_pj_select) {
            @Override
            public void convert(ViewHolder holder, PjOrderInfoBean bean) {
                ImageView img = holder.getView(R.id.item_order_pj_select_img);
                holder.setText(R.id.item_order_pj_select_tv_title, bean.getTitle());
                holder.setText(R.id.item_order_pj_select_tv_guige, bean.getGuige_info());
                TextView tv_pj = holder.getView(R.id.item_order_pj_select_tv_pj);
                // The image URL is IMG_URL + SHANG_PING + the line's img path. sp_null_logo serves
                // as both the placeholder and the error image.
                GlideUtils.loadImage(OrrderPjSlectActivity.this, Contents.IMG_URL + Contents.SHANG_PING + bean.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
                // A line counts as evaluated when comment_id is non-empty. For example, comment_id
                // "57" shows 查看评价 and opens MineMyEvaluationActivity with that id, while an empty
                // id shows 去评价 and opens PjCommentActivity. The value is final so the click
                // listener can capture it.
                final boolean reviewed = !StringUtils.isEmpty(bean.getComment_id());
                tv_pj.setText(reviewed ? "查看评价" : "去评价");
                tv_pj.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View v) {
                        Bundle bundle = new Bundle();
                        if (reviewed) {
                            bundle.putString(Contents.SEE_EVALUATION_ID, bean.getComment_id());
                            bundle.putString(Contents.SEE_EVALUATION_TITLE, bean.getTitle());
                            bundle.putString(Contents.SEE_EVALUATION_GUIGE, bean.getGuige_info());
                            bundle.putString(Contents.SEE_EVALUATION_IMG, bean.getImg());
                            startActivity(MineMyEvaluationActivity.class, bundle);
                        } else {
                            // The form receives the goods line's own id under the key order_id,
                            // not the order id held by this activity.
                            bundle.putString("order_id", bean.getId());
                            bundle.putString("order_pj_title", bean.getTitle());
                            bundle.putString("order_guige_info", bean.getGuige_info());
                            bundle.putString("order_img", bean.getImg());
                            startActivity(PjCommentActivity.class, bundle);
                        }
                    }
                });
            }
        };
        ListView listView = (ListView) findViewById(R.id.order_pj_select_list);
        // The ListView shows this empty view whenever the adapter has no rows, including after a
        // reply without goods.
        listView.setEmptyView(findViewById(R.id.order_pj_select_tv_empty));
        listView.setAdapter(list_adapter);
    }

    /**
     * EventBus 2 delivers events on the main thread to a method with this name. Only status 24
     * triggers a reload; every other status is ignored.
     */
    public void onEventMainThread(LoginEventBean event) {
        if (event.getLoginStatus() == 24) {
            initInterFace();
        }
    }

    @Override
    public void getPjCommentSuccess(PjCommentBean cta) {
        // The list is cleared even when order_info is null, so a reply with no goods empties the
        // list and shows the empty view.
        listData.clear();
        if (cta.getOrder_info() != null) {
            listData.addAll(cta.getOrder_info());
        }
        list_adapter.upDataList(listData);
    }

    @Override
    public void getPjCommentFail(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getCommitPjSuccess(PjCommentBean cta) {

    }

    @Override
    public void getCommitPjFail(String error) {

    }

    @Override
    public void showLoading(String message) {
        // Loading and error callbacks map onto BaseActivity's progress dialog and a short toast.
        startProgressDialog(message);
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
