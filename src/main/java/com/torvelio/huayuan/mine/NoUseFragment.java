/*
 * Lists the user's coupons requested with status "1", each row with a button that posts a
 * LoginEventBean and closes the host activity. initView builds the adapter over listData, wires
 * the go-to-coupons button and sends the request. The presenter calls back getMyCouPonsSuccess,
 * which fills listData and switches between the list and the null layout by the response flag.
 * OutUseFragment uses the same presenter, model, view interface and fragment layout, and differs
 * in the status it sends and in its row layout.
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
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.HomePageCouponsActivity;
import com.torvelio.huayuan.mine.bean.MyCouPonsBean;
import com.torvelio.huayuan.mine.bean.YhqInfosBean;
import com.torvelio.huayuan.mine.model.CouPonsMyModel;
import com.torvelio.huayuan.mine.presenter.CouPonsMyPresenter;
import com.torvelio.huayuan.mine.view.CouPonsMyView;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：未使用
 */
public class NoUseFragment extends BaseFragment<CouPonsMyPresenter, CouPonsMyModel> implements CouPonsMyView {
    @BindView(R.id.touse_list)
    ListView touse_list;
    @BindView(R.id.yhq_ll_null)
    LinearLayout yhq_ll_null;
    @BindView(R.id.mine_coupons_tv_golqzx)
    TextView mine_coupons_tv_golqzx;
    /**
     * Backing list shared with the adapter; it is replaced only when a response carries coupons.
     */
    private List<YhqInfosBean> listData = new ArrayList<>();//数据源
    private CommonAdapter<YhqInfosBean> list_adapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_nouse;
    }

    @Override
    protected void initView() {
        initListView();
        // Opens the coupon screen and finishes the host activity, so going back does not return to
        // this list.
        mine_coupons_tv_golqzx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                startActivity(getActivity(), HomePageCouponsActivity.class);
                getActivity().finish();

            }
        });
        // Request code "10016" with status "1"; OutUseFragment sends the same code with status
        // "3". The packet is built twice, once for the log and once for the request.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("status", "1");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10016", map));
        mPresenter.getMyCouPonsData(PacketUtil.getRequestPacket(getActivity(), "10016", map));
    }
    /**
     * 设置列表
     */
    private void initListView() {
        list_adapter = new CommonAdapter<YhqInfosBean>(getActivity(), listData, R.layout.item_nouse_list) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder holder, final YhqInfosBean bean) {

                TextView item_nouse_tv_title = holder.getView(R.id.item_nouse_tv_title);
                TextView item_nouse_tv_time = holder.getView(R.id.item_nouse_tv_time);
                TextView coupons_item_price = holder.getView(R.id.coupons_item_price);
                TextView lq_coupons_tv_sytj = holder.getView(R.id.lq_coupons_tv_sytj);
                TextView item_nouse_tv_ljsy = holder.getView(R.id.item_nouse_tv_ljsy);
                // Each row's button posts a LoginEventBean with status 3 and then finishes the
                // host activity with the base class's exit animation; the row's coupon is not
                // passed on.
                item_nouse_tv_ljsy.setText("立即使用");
                item_nouse_tv_ljsy.setOnClickListener(new SafeClickListener() {
                    @Override
                    public void safeClick(View view) {
                        EventBus.getDefault().post(new LoginEventBean((byte) 3));
                        getActivity().finish();
                        fininshActivityAnim(getActivity());
                    }
                });
                // For a null bean the row keeps whatever a reused view last showed; an empty title
                // or price also leaves the previous text in place.
                if (bean != null) {
                    if (!StringUtils.isEmpty(bean.getTitle()))
                        item_nouse_tv_title.setText(bean.getTitle());
                    if (!StringUtils.isEmpty(bean.getPrice()))
                        coupons_item_price.setText(bean.getPrice());
                    // Both timestamps are needed for the range, shown as the two stampToDate
                    // results joined by "-"; if either is empty the time view becomes INVISIBLE,
                    // which keeps its space in the row.
                    if (!StringUtils.isEmpty(bean.getEnd_time()) && !StringUtils.isEmpty(bean.getStart_time())) {
                        item_nouse_tv_time.setText(StringUtils.stampToDate(bean.getStart_time()) + "-" + StringUtils.stampToDate(bean.getEnd_time()));
                    } else {
                        item_nouse_tv_time.setVisibility(View.INVISIBLE);
                    }
                    // The minimum spend is inserted as given, so a minprice of "100" reads
                    // "满100元可用".
                    lq_coupons_tv_sytj.setText("满" + bean.getMinprice() + "元可用");
                }
            }
        };
        touse_list.setAdapter(list_adapter);
    }

    /**
     * A non-empty yhq_infos replaces listData, while a null or empty one keeps the earlier rows.
     * Visibility depends on the flag alone: "0" shows the null layout and any other value shows
     * the list. getFlag must not return null, since equals is called on it.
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
