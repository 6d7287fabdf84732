/*
 * Builds the category tab: initView sends a request, and the presenter answers through
 * getClassificationSuccess or getClassificationFail. The same category list fills a left menu
 * adapter and a right HomeAdapter, so row i of each shows the same category. The menu adapter's
 * current position is the shared state. A menu tap sets it and jumps the right list; scrolling the
 * right list sets it from the top visible row.
 */
package com.torvelio.huayuan.classification;

import android.graphics.Color;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.adapter.HomeAdapter;
import com.torvelio.huayuan.classification.bean.ClassificationBean;
import com.torvelio.huayuan.classification.bean.ClassificationMenuBean;
import com.torvelio.huayuan.classification.bean.FirstItemCateBean;
import com.torvelio.huayuan.classification.model.ClassificationModel;
import com.torvelio.huayuan.classification.presenter.ClassificationPresenter;
import com.torvelio.huayuan.classification.view.ClassificationView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 1: the first-level categories from request "20002" named in a menu on the left and, on the
 * right, one row each with its child categories. A tap on the menu scrolls the right list to that
 * category; scrolling the right list marks its top category in the menu.
 */
public class ClassificationFragment extends BaseFragment<ClassificationPresenter, ClassificationModel> implements ClassificationView {

    @BindView(R.id.classification_menu_list)
    ListView classification_menu_list;
    @BindView(R.id.classification_home_list)
    ListView classification_home_list;

    /**
     * Both lists are filled from the same first_item_cates in the same order. menuData is also the
     * list the menu adapter was built on.
     */
    private List<ClassificationMenuBean> menuData = new ArrayList<>();
    private CommonAdapter<ClassificationMenuBean> menuAdapter;
    private List<FirstItemCateBean> homeData = new ArrayList<>();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_classification;
    }

    @Override
    public void initPresenter() {
        mPresenter = new ClassificationPresenter(this);
    }

    @Override
    protected void initView() {
        menuAdapter = new CommonAdapter<ClassificationMenuBean>(getActivity(), menuData, R.layout.item_classification_menu) {
            @Override
            public void convert(ViewHolder holder, ClassificationMenuBean item) {
                TextView tv = holder.getView(R.id.item_classification_menu_tv);
                tv.setText(item.getName());
                // Only the row at the adapter's current position is drawn white with primary-color
                // text; every other row is transparent with black text.
                boolean selected = holder.getPosition() == getCurPosition();
                tv.setBackgroundColor(selected ? Color.WHITE : Color.TRANSPARENT);
                tv.setTextColor(selected ? getResources().getColor(R.color.colorPrimary) : Color.BLACK);
            }
        };
        classification_menu_list.setAdapter(menuAdapter);
        classification_menu_list.setOnItemClickListener((parent, view, position, id) -> {
            selectMenu(position);
            // The menu position is used unchanged on the right list, which holds because both
            // lists carry the same categories in the same order. When the jump puts that row on
            // top, the onScroll that follows finds it already selected and does nothing.
            classification_home_list.setSelection(position);
        });
        classification_home_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The size check keeps the index inside the menu. Before data arrives the menu is
                // empty, so an onScroll at row 0 gives 0 < 0 and is skipped. Comparing with the
                // current position skips redraws while the same row stays on top.
                if (firstVisibleItem < menuData.size() && firstVisibleItem != menuAdapter.getCurPosition()) {
                    selectMenu(firstVisibleItem);
                }
            }
        });
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "20002", null));
        mPresenter.getClassificationData(PacketUtil.getRequestPacket(getActivity(), "20002", null));
    }

    /**
     * notifyDataSetChanged redraws every menu row so the old row loses its highlight; the smooth
     * scroll keeps the new one on screen.
     */
    private void selectMenu(int position) {
        menuAdapter.setCurPosition(position);
        menuAdapter.notifyDataSetChanged();
        classification_menu_list.smoothScrollToPosition(position);
    }

    /**
     * The first advert, if any, is shown above the first category.
     */
    @Override
    public void getClassificationSuccess(ClassificationBean bean) {
        // Clearing first makes a repeated success replace the categories instead of appending to
        // them. A null category list leaves both lists empty.
        menuData.clear();
        homeData.clear();
        if (bean.getFirst_item_cates() != null) {
            menuData.addAll(bean.getFirst_item_cates());
            homeData.addAll(bean.getFirst_item_cates());
        }
        // Only the first advert's content is passed on; a null or empty advert list gives "".
        String imgurl = bean.getAd() != null && bean.getAd().size() > 0 ? bean.getAd().get(0).getContent() : "";
        classification_home_list.setAdapter(new HomeAdapter(getActivity(), homeData, imgurl, menuData.size()));
        // Back to the first row, since a freshly set adapter starts the right list at its top.
        menuAdapter.setCurPosition(0);
        menuAdapter.upDataList(menuData);
    }

    @Override
    public void getClassificationFail(String error) {
        ToastUitl.showShort(getActivity(), error);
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
