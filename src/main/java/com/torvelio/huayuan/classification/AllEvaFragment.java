/*
 * Shows the reviews of one goods item in a list filtered by the tab's TYPE argument. initView
 * reads the arguments, binds an adapter over listData and asks the presenter for review data. The
 * presenter answers through getMallCommodityEvaluationSuccess or getMallCommodityEvaluationFail. A
 * success replaces the whole list and shows the empty text when there are no reviews.
 */
package com.torvelio.huayuan.classification;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.CommentListBean;
import com.torvelio.huayuan.classification.bean.MallCommodityEvaluationBean;
import com.torvelio.huayuan.classification.model.MallCommodityEvaluationModel;
import com.torvelio.huayuan.classification.presenter.MallCommodityEvaluationPresenter;
import com.torvelio.huayuan.classification.view.MallCommodityEvaluationView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One review tab of a goods item: TYPE 0 all, 1 good, 2 neutral, 3 bad reviews of the item
 * CNXH_ID.
 */
public class AllEvaFragment extends BaseFragment<MallCommodityEvaluationPresenter, MallCommodityEvaluationModel> implements MallCommodityEvaluationView {
    /**
     * Argument keys; the fragment needs both in its arguments Bundle before its view is built.
     */
    public static final String TYPE = "type";
    public static final String CNXH_ID = "cnxh_id";
    /** The star filter sent for each TYPE, named as the review counts are. */
    private static final String[] STARS = {"", "good", "usual", "bad"};

    @BindView(R.id.all_eva_list)
    ListView all_eva_list;
    @BindView(R.id.all_eva_tv_null)
    TextView all_eva_tv_null;

    /**
     * The adapter holds this same list, so the success callback changes it in place and only
     * notifies.
     */
    private List<CommentListBean> listData = new ArrayList<>();
    private CommonAdapter<CommentListBean> list_adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_all_eva;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MallCommodityEvaluationPresenter(this);
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // A missing TYPE reads as 0, the unfiltered tab; it must stay within 0 to 3 to index
        // STARS.
        int type = bundle.getInt(TYPE);
        list_adapter = new CommonAdapter<CommentListBean>(getActivity(), listData, R.layout.item_all_eva) {
            // Each row shows the nickname, the star count with the 星 suffix, the text, and the add
            // time as yyyy-MM-dd, or blank when the time is empty.
            @Override
            public void convert(ViewHolder holder, CommentListBean bean) {
                ((TextView) holder.getView(R.id.item_all_eva_tv_name)).setText(bean.getNickname());
                ((TextView) holder.getView(R.id.item_all_eva_tv_star)).setText(bean.getStar() + "星");
                ((TextView) holder.getView(R.id.item_all_eva_tv_content)).setText(bean.getContent());
                ((TextView) holder.getView(R.id.item_all_eva_tv_time)).setText(StringUtils.isEmpty(bean.getAdd_time()) ? "" : StringUtils.stampToDate(bean.getAdd_time()));
            }
        };
        all_eva_list.setAdapter(list_adapter);
        HashMap<String, String> map = new HashMap<>();
        map.put("item_id", bundle.getString(CNXH_ID));
        map.put("star", STARS[type]);
        // Logs a separately built packet; the one sent is built again on the next line.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20012", map));
        mPresenter.getMallCommodityEvaluationData(PacketUtil.getRequestPacket(getActivity(), "20012", map));
    }

    @Override
    public void getMallCommodityEvaluationSuccess(MallCommodityEvaluationBean bean) {
        // Each response replaces earlier rows instead of adding to them.
        listData.clear();
        // A missing comment list counts as no reviews.
        if (bean.getComment_list() != null) {
            listData.addAll(bean.getComment_list());
        }
        list_adapter.notifyDataSetChanged();
        // The empty text shows exactly when no rows remain.
        all_eva_tv_null.setVisibility(listData.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getMallCommodityEvaluationFail(String error) {
        ToastUitl.showShort(getActivity(), error);
    }

    /**
     * No loading indicator is shown on this screen.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }
}
