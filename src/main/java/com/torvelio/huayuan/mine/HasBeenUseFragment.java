/*
 * Shows the YhqInfosBean entries returned for request code "10016" with status "2" in a list, or a
 * placeholder layout when the response flag is "0". initView wires the button, builds the adapter
 * over the shared listData, and only then asks the presenter for data. The presenter answers
 * through getMyCouPonsSuccess or getMyCouPonsFail, and the success path refills listData and
 * pushes it into the adapter. The loading and error callbacks map onto the base fragment's
 * progress dialog and short toasts.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.home.HomePageCouponsActivity;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.bean.YhqInfosBean;
import com.torvelio.huayuan.mine.model.CouPonsMyModel;
import com.torvelio.huayuan.mine.presenter.CouPonsMyPresenter;
import com.torvelio.huayuan.mine.view.CouPonsMyView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HasBeenUseFragment extends BaseFragment<CouPonsMyPresenter, CouPonsMyModel> implements CouPonsMyView {
    @BindView(R.id.touse_list)
    ListView touse_list;
    @BindView(R.id.yhq_ll_null)
    LinearLayout yhq_ll_null;
    @BindView(R.id.mine_coupons_tv_golqzx)
    TextView mine_coupons_tv_golqzx;
    /**
     * Backing list shared by reference with list_adapter; it is cleared and refilled in place
     * rather than replaced.
     */
    private List<YhqInfosBean> listData = new ArrayList<>();
    private CommonAdapter<YhqInfosBean> list_adapter = null;

    @Override
    public void initPresenter() {
        mPresenter = new CouPonsMyPresenter(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_nouse;
    }

    @Override
    protected void initView() {
        // Opens HomePageCouponsActivity and finishes the hosting activity, so going back does not
        // return to this screen.
        mine_coupons_tv_golqzx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(getActivity(), HomePageCouponsActivity.class);
                getActivity().finish();
            }
        });
        // The adapter must exist before the request below, because getMyCouPonsSuccess calls
        // list_adapter.upDataList.
        initListView();

        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("status", "2");
        // Builds the same packet a second time only for logging; the presenter gets its own copy
        // below.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10016", stringStringHashMap));
        mPresenter.getMyCouPonsData(PacketUtil.getRequestPacket(getActivity(), "10016", stringStringHashMap));
    }

    private void initListView() {
        // The adapter owns row creation from item_hasbeenuse_list; convert fills one recycled row
        // per item.
        list_adapter = new CommonAdapter<YhqInfosBean>(getActivity(), listData, R.layout.item_hasbeenuse_list) {

            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, YhqInfosBean item) {
                TextView item_hasbeenuse_tv_title = holder.getView(R.id.item_hasbeenuse_tv_title);
                TextView item_hasbeenuse_tv_time = holder.getView(R.id.item_hasbeenuse_tv_time);
                TextView item_hasbeenuse_item_price = holder.getView(R.id.hasbeenuse_item_price);
                TextView hasbeenuse_coupons_tv_sytj = holder.getView(R.id.hasbeenuse_coupons_tv_sytj);
                item_hasbeenuse_tv_title.setText(item.getTitle());
                // Shows a "start-end" range only when both timestamps are non-empty; if either one
                // is missing, the time view is made INVISIBLE, which keeps its space in the row.
                if (!StringUtils.isEmpty(item.getEnd_time()) && !StringUtils.isEmpty(item.getStart_time())) {
                    item_hasbeenuse_tv_time.setText(StringUtils.stampToDate(item.getStart_time()) + "-" + StringUtils.stampToDate(item.getEnd_time()));
                } else {
                    item_hasbeenuse_tv_time.setVisibility(View.INVISIBLE);
                }
                item_hasbeenuse_item_price.setText(item.getPrice());
                // Builds the minimum-spend label, e.g. a minprice of "100" gives "满100元可用".
                hasbeenuse_coupons_tv_sytj.setText("满" + item.getMinprice() + "元可用");
            }
        };
        touse_list.setAdapter(list_adapter);

    }

    @Override
    public void getMyCouPonsFail(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMyCouPonsSuccess(MyCouPonsBean myCoupon) {
        // A null or empty list leaves the previous rows unchanged rather than clearing them.
        if (myCoupon.getYhq_infos() != null && myCoupon.getYhq_infos().size()>0) {
            listData.clear();
            listData.addAll(myCoupon.getYhq_infos());
            list_adapter.upDataList(listData);
        }
        // Which view is visible depends only on the flag: "0" shows the placeholder and hides the
        // list; any other value shows the list, even when it has no rows.
        if (myCoupon.getFlag().equals("0")) {
            touse_list.setVisibility(View.GONE);
            yhq_ll_null.setVisibility(View.VISIBLE);
        } else {
            touse_list.setVisibility(View.VISIBLE);
            yhq_ll_null.setVisibility(View.GONE);
        }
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
