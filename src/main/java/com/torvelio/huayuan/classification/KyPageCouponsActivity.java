/*
 * Lists the coupons that apply to an order total and returns the one tapped to the calling
 * activity. initView reads "total_price" from the intent extras and asks the presenter for coupons
 * with request code "30006" and that total. getKyCouponsSuccess then fills listData and switches
 * between the list and the empty layout by the has_yhq flag. Tapping a row puts its price,
 * category id and id into a RESULT_OK intent and finishes. The link button opens
 * HomePageCouponsActivity and closes this screen instead.
 */
package com.torvelio.huayuan.classification;

import android.annotation.SuppressLint;
import android.content.Intent;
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
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.HomePageCouponsActivity;
import com.torvelio.huayuan.home.bean.GetCouponsBean;
import com.torvelio.huayuan.home.bean.YhqInfosBean;
import com.torvelio.huayuan.home.presenter.HomePageCouponsPresenter;
import com.torvelio.huayuan.home.view.HomePageCouponsView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ClassName:KyPageCouponsActivity
 */
public class KyPageCouponsActivity extends BaseActivity<HomePageCouponsPresenter> implements HomePageCouponsView {

    @BindView(R.id.homepage_couponse_list)
    ListView homepage_couponse_list;
    @BindView(R.id.ky_couponse_ll_null)
    LinearLayout ky_couponse_ll_null;
    @BindView(R.id.homepage_coupons_go_lqzx)
    TextView homepage_coupons_go_lqzx;

    /**
     * The adapter is built over this list and the click handler indexes it, so ListView positions
     * line up with its entries.
     */
    private List<YhqInfosBean> listData = new ArrayList<YhqInfosBean>();
    private CommonAdapter<YhqInfosBean> list_adapter = null;
    /**
     * Stays null without extras; the request map then carries a null "total_price".
     */
    private String total_price;
    /**
     * Reassigned on every row bind, so it ends up holding the view of whichever row was bound
     * last.
     */
    private TextView item_nouse_tv_ljsy;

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
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            total_price = bundle.getString("total_price");
        }
        setTitle("优惠券");
        initListView();
        homepage_coupons_go_lqzx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(HomePageCouponsActivity.class);
                finish();
                fininshActivityAnim();
            }
        });
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("total_price", total_price);
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(KyPageCouponsActivity.this, "30006", map));
        // The presenter answers through getKyCouponsSuccess or getKyCouponsFail.
        mPresenter.getKyCouponsData(PacketUtil.getRequestPacket(KyPageCouponsActivity.this, "30006", map));
    }

    private void initListView() {
        list_adapter = new CommonAdapter<YhqInfosBean>(this, listData, R.layout.item_nouse_list) {
            @Override
            @SuppressLint("SetTextI18n")
            public void convert(ViewHolder holder, YhqInfosBean bean) {
                TextView tv_title = holder.getView(R.id.item_nouse_tv_title);
                TextView tv_time = holder.getView(R.id.item_nouse_tv_time);
                TextView tv_tiaojian = holder.getView(R.id.lq_coupons_tv_sytj);
                TextView tv_price = holder.getView(R.id.coupons_item_price);
                item_nouse_tv_ljsy = holder.getView(R.id.item_nouse_tv_ljsy);
                // INVISIBLE rather than GONE keeps the button's space, so the row layout stays as
                // designed.
                item_nouse_tv_ljsy.setVisibility(View.INVISIBLE);
                tv_title.setText(bean.getTitle());
                // If the end time is empty and the start time is set, only the start date is
                // shown. If both are empty the text is blank. Otherwise it reads "start-end", e.g.
                // two set stamps give "<start date>-<end date>".
                tv_time.setText(StringUtils.isEmpty(bean.getEnd_time()) & !StringUtils.isEmpty(bean.getStart_time()) ? StringUtils
                        .stampToDate(bean.getStart_time()) : StringUtils.isEmpty(bean.getEnd_time()) & StringUtils.isEmpty(bean.getStart_time()) ? "" :
                        StringUtils.stampToDate(bean.getStart_time())
                                + "-" + StringUtils.stampToDate(bean.getEnd_time()));
                tv_price.setText(bean.getPrice());
                // Reads "usable on orders of at least <minprice> yuan".
                tv_tiaojian.setText("满" + bean.getMinprice() + "元可用");
            }
        };
        homepage_couponse_list.setAdapter(list_adapter);
        homepage_couponse_list.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The caller reads these three extras from the result intent; all come from the
                // row at the tapped position.
                intent.putExtra("ky_coupons_price", listData.get(position).getPrice());
                intent.putExtra("ky_coupons_lx_id", listData.get(position).getYhq_cate_id());
                intent.putExtra("ky_coupons_id", listData.get(position).getId());
                setResult(RESULT_OK, intent);
                finish();
                fininshActivityAnim();
            }
        });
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

    /**
     * Only the Ky coupon request is made from this screen, so these callbacks stay empty.
     */
    @Override
    public void getHomePageCouponsSuccess(GetCouponsBean data) {

    }

    @Override
    public void getHomePageCouponsFail(String msg) {

    }

    @Override
    public void getPickUpCouponsSuccess(GetCouponsBean data) {

    }

    @Override
    public void getPickUpCouponsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getKyCouponsSuccess(GetCouponsBean data) {
        // Rows are replaced only when the response holds at least one coupon; a null or empty list
        // keeps the current rows.
        if (data.getYhq_infos() != null && data.getYhq_infos().size() > 0) {
            listData.clear();
            listData.addAll(data.getYhq_infos());
            list_adapter.upDataList(listData);
        }
        // getHas_yhq must not be null here, since equals is called on it. "0" shows the empty
        // layout in place of the list.
        if (data.getHas_yhq().equals("0")) {
            homepage_couponse_list.setVisibility(View.GONE);
            ky_couponse_ll_null.setVisibility(View.VISIBLE);
        } else {
            homepage_couponse_list.setVisibility(View.VISIBLE);
            ky_couponse_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getKyCouponsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
