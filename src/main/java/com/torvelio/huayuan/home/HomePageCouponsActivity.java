/*
 * Shows the coupons the user can claim and lets each one be claimed from its row. initView builds
 * the list adapter over listData and only then fires the load, so the adapter exists before any
 * reply arrives; the presenter then calls back a success or fail method. A successful claim
 * triggers a fresh load, which replaces listData entirely and switches between the list and the
 * empty view. The usable-coupon callbacks of the shared view interface are left empty here.
 */
package com.torvelio.huayuan.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.bean.GetCouponsBean;
import com.torvelio.huayuan.home.bean.YhqInfosBean;
import com.torvelio.huayuan.home.presenter.HomePageCouponsPresenter;
import com.torvelio.huayuan.home.view.HomePageCouponsView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 领券中心: the coupons on offer (request 20005); a row's claim button claims that coupon
 * (request 10015), after which the list is loaded again.
 */
public class HomePageCouponsActivity extends BaseActivity<HomePageCouponsPresenter> implements HomePageCouponsView {

    /**
     * After each successful load the list and the empty-state layout are shown alternately, never
     * both.
     */
    @BindView(R.id.homepage_couponse_list)
    ListView homepage_couponse_list;
    @BindView(R.id.ky_couponse_ll_null)
    LinearLayout ky_couponse_ll_null;
    @BindView(R.id.homepage_coupons_go_lqzx)
    TextView homepage_coupons_go_lqzx;

    /**
     * Single list shared with the adapter; each load clears and refills it in place rather than
     * replacing it.
     */
    private List<YhqInfosBean> listData = new ArrayList<>();
    /**
     * Stays null until initListView runs, which initView does before the first request.
     */
    private CommonAdapter<YhqInfosBean> list_adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_homepage_coupons;
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomePageCouponsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("领券中心");
        // this is the coupon centre itself
        homepage_coupons_go_lqzx.setVisibility(View.GONE);
        // The adapter must exist before loadCoupons, because the success callback calls upDataList
        // on it.
        initListView();
        loadCoupons();
    }

    /**
     * The packet for request 20005 carries no parameters; it is built once for the log and again
     * for the presenter call.
     */
    private void loadCoupons() {
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "20005", null));
        mPresenter.getGetCouponsData(PacketUtil.getRequestPacket(this, "20005", null));
    }

    private void initListView() {
        list_adapter = new CommonAdapter<YhqInfosBean>(this, listData, R.layout.item_homepage_coupons) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final YhqInfosBean bean) {
                TextView tv_title = holder.getView(R.id.item_homepage_coupons_tv_title);
                TextView tv_time = holder.getView(R.id.item_homepage_coupons_tv_time);
                TextView tv_price = holder.getView(R.id.item_homepage_coupons_tv_price);
                TextView tv_sytj = holder.getView(R.id.item_homepage_coupons_tv_sytj);
                TextView tv_lq = holder.getView(R.id.item_homepage_coupons_tv_lq);
                tv_title.setText(bean.getTitle());
                // A range such as start-end is shown only when both times are non-empty; if either
                // is missing the text is set to empty rather than left as it was.
                if (!StringUtils.isEmpty(bean.getStart_time()) && !StringUtils.isEmpty(bean.getEnd_time())) {
                    tv_time.setText(StringUtils.stampToDate(bean.getStart_time()) + "-" + StringUtils.stampToDate(bean.getEnd_time()));
                } else {
                    tv_time.setText("");
                }
                tv_price.setText(bean.getPrice());
                // Shows the spending threshold; for example, a minprice of 100 reads 满100元可用.
                tv_sytj.setText("满" + bean.getMinprice() + "元可用");
                // A new listener is set on every bind, and it captures the final bean, so the
                // button always claims the coupon of the row it currently shows.
                tv_lq.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        // The claim sends only the coupon's id, under the key yhq_id, with request
                        // 10015.
                        map.put("yhq_id", bean.getId());
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(HomePageCouponsActivity.this, "10015", map));
                        mPresenter.getPickUpCouponsData(PacketUtil.getRequestPacket(HomePageCouponsActivity.this, "10015", map));
                    }
                });
            }
        };
        homepage_couponse_list.setAdapter(list_adapter);
    }

    @Override
    public void getHomePageCouponsSuccess(GetCouponsBean data) {
        // Clearing first means a reply with no yhq_infos leaves the list empty and shows the empty
        // view, not the old coupons.
        listData.clear();
        if (data.getYhq_infos() != null) {
            listData.addAll(data.getYhq_infos());
        }
        list_adapter.upDataList(listData);
        if (listData.isEmpty()) {
            homepage_couponse_list.setVisibility(View.GONE);
            ky_couponse_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepage_couponse_list.setVisibility(View.VISIBLE);
            ky_couponse_ll_null.setVisibility(View.GONE);
        }
    }

    /**
     * A failed load leaves the previous rows and their visibility as they were and only shows the
     * message.
     */
    @Override
    public void getHomePageCouponsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getPickUpCouponsSuccess(GetCouponsBean data) {
        // After a claim the whole list is requested again, so rows are redrawn from a fresh reply
        // rather than edited locally.
        ToastUitl.showShort(this, "领取成功");
        loadCoupons();
    }

    @Override
    public void getPickUpCouponsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Part of the shared view interface; this screen only requests the offered coupons and claims,
     * so these callbacks stay empty.
     */
    @Override
    public void getKyCouponsSuccess(GetCouponsBean data) {

    }

    @Override
    public void getKyCouponsFail(String msg) {

    }

    @Override
    public void showLoading(String message) {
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
