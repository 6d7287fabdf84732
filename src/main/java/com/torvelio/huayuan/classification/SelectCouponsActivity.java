/*
 * Shows the user's coupons in a list, fetched with request code "10016" and status "1". initView
 * builds the adapter over listData before sending the request, so the success callback always has
 * an adapter to refresh. getMyCouPonsSuccess replaces the rows only when the response holds at
 * least one coupon, then shows a toast. Errors from the presenter show as short toasts.
 */
package com.torvelio.huayuan.classification;

import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.bean.YhqInfosBean;
import com.torvelio.huayuan.mine.presenter.CouPonsMyPresenter;
import com.torvelio.huayuan.mine.view.CouPonsMyView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * ClassName:SelectCouponsActivity
 */
public class SelectCouponsActivity extends BaseActivity<CouPonsMyPresenter> implements CouPonsMyView {
    @BindView(R.id.select_coupons_list)
    ListView select_coupons_list;

    /**
     * The adapter is built over this list; upDataList is handed the same list after each refill.
     */
    private List<YhqInfosBean> listData = new ArrayList<YhqInfosBean>();
    private CommonAdapter<YhqInfosBean> list_adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_coupons;
    }

    @Override
    public void initPresenter() {
        mPresenter = new CouPonsMyPresenter(this);
    }

    @Override
    public void initView() {
        initListView();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(SelectCouponsActivity.this, "10016", map));
        mPresenter.getMyCouPonsData(PacketUtil.getRequestPacket(SelectCouponsActivity.this, "10016", map));
    }

    private void initListView() {
        list_adapter = new CommonAdapter<YhqInfosBean>(this, listData, R.layout.item_nouse_list) {
            @Override
            public void convert(ViewHolder holder, YhqInfosBean bean) {
                ImageView iv = holder.getView(R.id.item_nouse_imgss);
                TextView tv_title = holder.getView(R.id.item_nouse_tv_title);
                TextView tv_time = holder.getView(R.id.item_nouse_tv_time);
                TextView tv_price = holder.getView(R.id.item_nouse_tv_price);
                TextView tv_tiaojian = holder.getView(R.id.lq_coupons_tv_sytj);
                TextView tv_ljsy = holder.getView(R.id.item_nouse_tv_ljsy);
                // The label reads "use now" and is set on every row whatever the bean holds.
                tv_ljsy.setText("立即使用");
                // With a null bean the row keeps whatever text its recycled views last held.
                if (bean != null) {
                    tv_title.setText(bean.getTitle());
                    // Shows the range as "start-end", each stamp formatted by stampToDatexie.
                    tv_time.setText(StringUtils.stampToDatexie(bean.getStart_time()) + "-" + StringUtils.stampToDatexie(bean.getEnd_time()));
                    tv_price.setText(bean.getPrice());
                    // Reads "usable on orders of at least <minprice> yuan".
                    tv_tiaojian.setText("满" + bean.getMinprice() + "元可用");
                }
            }
        };
        select_coupons_list.setAdapter(list_adapter);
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

    @Override
    public void getMyCouPonsSuccess(MyCouPonsBean data) {
        if (data.getYhq_infos() != null && data.getYhq_infos().size() > 0) {
            listData.clear();
            listData.addAll(data.getYhq_infos());
            list_adapter.upDataList(listData);
        }
        // This "unused" toast appears on every success, even when no rows changed.
        ToastUitl.showShort(this, "未使用");
    }

    @Override
    public void getMyCouPonsFail(String msg) {
        ToastUitl.showShort(this, msg);
    }
}
