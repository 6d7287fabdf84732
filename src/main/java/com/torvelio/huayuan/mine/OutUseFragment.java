/*
 * Lists the user's coupons requested with status "3", marking each row "已过期" and showing its
 * title, validity range, price and minimum spend. It uses the same fragment layout, presenter and
 * response handling as NoUseFragment. initView wires the go-to-coupons button, builds the adapter
 * over listData and sends request code "10016". getMyCouPonsSuccess fills listData and picks
 * between the list and the null layout by the response flag.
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
import com.torvelio.huayuan.api.App;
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

/**
 * 类描述：过期列表
 */
public class OutUseFragment extends BaseFragment<CouPonsMyPresenter, CouPonsMyModel> implements CouPonsMyView {
    @BindView(R.id.touse_list)
    ListView touse_list;
    @BindView(R.id.yhq_ll_null)
    LinearLayout yhq_ll_null;
    @BindView(R.id.mine_coupons_tv_golqzx)
    TextView mine_coupons_tv_golqzx;
    private List<YhqInfosBean> listData = new ArrayList<>();//数据源
    private CommonAdapter<YhqInfosBean> list_adapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_nouse;
    }

    @Override
    protected void initView() {
        // Opens the coupon screen and finishes the host activity, so going back does not return to
        // this list.
        mine_coupons_tv_golqzx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(getActivity(), HomePageCouponsActivity.class);
                getActivity().finish();
            }
        });
        initListView();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("status", "3");
        // Unlike NoUseFragment, the packet is built from the application context rather than the
        // host activity; it is built twice, once for the log and once for the request.
        LogFxs.e("pack_no",PacketUtil.getRequestPacket(App.getContext(),"10016",map));
        mPresenter.getMyCouPonsData(PacketUtil.getRequestPacket(App.getContext(),"10016",map));
    }

    /**
     * 设置列表
     */
    private void initListView() {
        // Rows use their own layout and have no click handling; title, price and minimum spend are
        // set from the bean without empty checks, and only the time range is guarded.
        list_adapter = new CommonAdapter<YhqInfosBean>(getActivity(), listData, R.layout.item_hasbeenuse_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final YhqInfosBean datas) {
                TextView item_hasbeenuse_tv_title = holder.getView(R.id.item_hasbeenuse_tv_title);
                TextView item_hasbeenuse_tv_time = holder.getView(R.id.item_hasbeenuse_tv_time);
                TextView coupons_item_price = holder.getView(R.id.hasbeenuse_item_price);
                TextView lq_coupons_tv_sytj = holder.getView(R.id.hasbeenuse_coupons_tv_sytj);
                TextView item_nouse_tv_ljsy = holder.getView(R.id.item_hasbeenuse_tv_ysy);
                // The status text is the same fixed label on every row, whatever the bean holds.
                item_nouse_tv_ljsy.setText("已过期");
                item_hasbeenuse_tv_title.setText(datas.getTitle());
                // Both timestamps are needed for the range, shown as the two stampToDate results
                // joined by "-"; if either is empty the time view becomes INVISIBLE and keeps its
                // space.
                if (!StringUtils.isEmpty(datas.getEnd_time()) && !StringUtils.isEmpty(datas.getStart_time())) {
                    item_hasbeenuse_tv_time.setText(StringUtils.stampToDate(datas.getStart_time()) + "-" + StringUtils.stampToDate(datas.getEnd_time()));
                } else {
                    item_hasbeenuse_tv_time.setVisibility(View.INVISIBLE);
                }
                coupons_item_price.setText(datas.getPrice());
                // The minimum spend is inserted as given, so a minprice of "50" reads "满50元可用".
                lq_coupons_tv_sytj.setText("满" + datas.getMinprice() + "元可用");
            }
        };
        touse_list.setAdapter(list_adapter);
    }

    /**
     * A non-empty yhq_infos replaces listData, while a null or empty one keeps the earlier rows. A
     * flag of "0" shows the null layout and any other value shows the list; getFlag must not
     * return null.
     */
    @Override
    public void getMyCouPonsSuccess(MyCouPonsBean bean) {
        if (bean.getYhq_infos() != null
                && bean.getYhq_infos().size() > 0) {
            listData.clear();
            listData.addAll(bean.getYhq_infos());
            list_adapter.upDataList(listData);
        }
        if (bean.getFlag().equals("0")) {
            touse_list.setVisibility(View.GONE);
            yhq_ll_null.setVisibility(View.VISIBLE);
        } else {
            touse_list.setVisibility(View.VISIBLE);
            yhq_ll_null.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMyCouPonsFail(String message) {
        ToastUitl.showShort(getActivity(), message);

    }


    /**
     * Creates the presenter with this fragment as its view, so the coupon callbacks arrive here.
     */
    @Override
    public void initPresenter() {
        mPresenter = new CouPonsMyPresenter(this);
    }

    /**
     * The presenter's loading callbacks map onto the base class's progress dialog.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String message) {
        ToastUitl.showShort(getActivity(), message);
    }

}
