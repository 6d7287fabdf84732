/*
 * Shows a pull-to-refresh list of exchange orders and requests the order data through
 * MyExchangePresenter. initView first fills listData from the parallel arrays and attaches a
 * CommonAdapter that binds each bean to a row. It then sends a packet carrying status "0". The
 * presenter reports back through showLoading, stopLoading and getMyExchangeSuc or
 * getMyExchangeFail. The rows on screen come from the local arrays.
 */
package com.torvelio.huayuan.integralshop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.integralshop.bean.MyExchangeAllBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.LoadingLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExchangeAllFragment extends BaseFragment<MyExchangePresenter, MyExchangeModel>
        implements MyExchangeView {
    @BindView(R.id.my_exchange_all_loadinglayout)
    LoadingLayout my_exchange_all_loadinglayout;
    @BindView(R.id.my_exchange_all_pullrefresh)
    PullToRefreshLayout my_exchange_all_pullrefresh;
    @BindView(R.id.my_exchange_all_list)
    PullableListView my_exchange_all_list;
    @BindView(R.id.my_exchange_all_ll_null)
    LinearLayout my_exchange_all_ll_null;

    /**
     * These six arrays run in parallel: row i takes element i of each. The loop is bounded by
     * title.length, so every other array must be at least that long or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private String[] number = {"10000000001", "10000000001", "10000000001"};
    private String[] status = {"待发货", "待收货", "已完成"};
    private String[] title = {"康佳（KONKA） LED32E32英寸高清液", "康佳（KONKA） LED32E32英寸高清液", "康佳（KONKA） LED32E32英寸高清液"};
    private String[] guige = {"黑色  5.5寸曲面智能", "黑色  5.5寸曲面智能", "黑色  5.5寸曲面智能"};
    private String[] shu_l = {"x1", "x1", "x1"};
    private int[] img = {R.mipmap.order_img, R.mipmap.order_img, R.mipmap.order_img};
    private List<MyExchangeAllBean> listData = new ArrayList<>();
    private CommonAdapter<MyExchangeAllBean> list_adapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_exchange_all;
    }

    @Override
    public void initPresenter() {
        // initView calls mPresenter, so this must have run before it.
        mPresenter = new MyExchangePresenter(this);
    }

    @Override
    protected void initView() {
        initListView();
        // The map holds the request parameters. PacketUtil combines it with the activity and the
        // code "30034" into the single string the model sends.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("status", "0");
        mPresenter.getMyExchangeData(PacketUtil.getRequestPacket(getActivity(), "30034", paramMap));
    }

    private void initListView() {
        // With three entries in title, i runs 0, 1, 2 and three beans are appended to listData,
        // which the adapter then shows as three rows.
        for (int i = 0; i < title.length; i++) {
            MyExchangeAllBean allBean = new MyExchangeAllBean();
            allBean.setNumber(number[i]);
            allBean.setStatus(status[i]);
            allBean.setImg(img[i]);
            allBean.setTitle(title[i]);
            allBean.setGuige(guige[i]);
            allBean.setShu_l(shu_l[i]);
            listData.add(allBean);
        }

        // The adapter keeps the same listData instance, so beans added to that list later show up
        // once the adapter is notified.
        list_adapter = new CommonAdapter<MyExchangeAllBean>(getActivity(),listData, R.layout.item_my_exchange_list) {
            @Override
            public void convert(ViewHolder holder, final MyExchangeAllBean datas) {
                TextView item_my_exchange_tv_number = (TextView) holder.getView(R.id.item_my_exchange_tv_number);
                TextView item_my_exchange_tv_status = (TextView) holder.getView(R.id.item_my_exchange_tv_status);
                ImageView item_my_exchange_img = (ImageView) holder.getView(R.id.item_my_exchange_img);
                TextView item_my_exchange_tv_title = (TextView) holder.getView(R.id.item_my_exchange_tv_title);
                TextView item_my_exchange_tv_guige = (TextView) holder.getView(R.id.item_my_exchange_tv_guige);
                TextView item_my_exchange_tv_sl = (TextView) holder.getView(R.id.item_my_exchange_tv_sl);
                // The two number views are looked up but given no text here, so they keep whatever
                // the layout defines.
                TextView item_my_exchange_tv_sp_number = (TextView) holder.getView(R.id.item_my_exchange_tv_sp_number);
                TextView item_my_exchange_tv_jf_number = (TextView) holder.getView(R.id.item_my_exchange_tv_jf_number);
                TextView item_my_exchange_tv_ck_xq = (TextView) holder.getView(R.id.item_my_exchange_tv_ck_xq);
                TextView item_my_exchange_tv_ck_wl = (TextView) holder.getView(R.id.item_my_exchange_tv_ck_wl);

                item_my_exchange_tv_number.setText(datas.getNumber());
                item_my_exchange_tv_status.setText(datas.getStatus());
                item_my_exchange_img.setImageResource(datas.getImg());
                item_my_exchange_tv_title.setText(datas.getTitle());
                item_my_exchange_tv_guige.setText(datas.getGuige());
                item_my_exchange_tv_sl.setText(datas.getShu_l());
                // The row position, not the bean, decides the buttons. Rows 0 and 2 show only
                // tv_ck_xq; row 1 shows both tv_ck_xq and tv_ck_wl. Any position above 2 sets
                // neither, so a recycled row would keep its previous visibility.
                if (holder.getPosition()==0){
                    item_my_exchange_tv_ck_xq.setVisibility(View.VISIBLE);
                    item_my_exchange_tv_ck_wl.setVisibility(View.GONE);
                }else if (holder.getPosition()==1){
                    item_my_exchange_tv_ck_xq.setVisibility(View.VISIBLE);
                    item_my_exchange_tv_ck_wl.setVisibility(View.VISIBLE);
                }else if (holder.getPosition()==2){
                    item_my_exchange_tv_ck_xq.setVisibility(View.VISIBLE);
                    item_my_exchange_tv_ck_wl.setVisibility(View.GONE);
                }
            }
        };
        my_exchange_all_list.setAdapter(list_adapter);
    }

    @Override
    public void showLoading(String title) {
        // The title text passed in is ignored; only the base class progress dialog is shown.
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        // Server and network errors reported through BaseView appear as a short toast.
        ToastUitl.showShort(getActivity(), msg);
    }

    @Override
    public void getMyExchangeSuc(MyExchangeAllBean body) {

    }

    @Override
    public void getMyExchangeFail(String msg) {
        // A failed exchange request is also shown as a short toast. The list keeps the rows
        // already built.
        ToastUitl.showShort(getActivity(),msg);
    }
}
