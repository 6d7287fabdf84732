/*
 * Shows a grid of recycling categories built from a fixed title list, and tapping any cell opens
 * PriceEvaluationActivity. initView sets the title and back control and then calls initGrid.
 * initGrid turns each title into a RecycleBean, binds the items through a CommonAdapter and
 * attaches the click listener.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.RecycleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 回收分类
 */
public class RecyclingClassificationActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recycle_grideview)
    ScrollGridView recycle_grideview;
    /**
     * Ten labels, with repeats; each becomes one grid cell in this order.
     */
    private String[] gridTitle = {"电视","冰箱","空调","洗衣机","电视","冰箱","电视","冰箱","电视","冰箱"};
    private List<RecycleBean> grideData = new ArrayList<>();
    private CommonAdapter<RecycleBean> grid_Adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recycl_classfication;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tv_title.setText("回收分类");
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        // Runs once from initView; grideData is appended to and never cleared.
        initGrid();
    }

    private void initGrid() {

        // Cell i shows gridTitle[i]; an empty array would leave the grid with no cells.
        for (int i = 0; i < gridTitle.length; i++) {
            RecycleBean gridBean = new RecycleBean();
            gridBean.setTitle(gridTitle[i]);
            grideData.add(gridBean);
        }
        grid_Adapter = new CommonAdapter<RecycleBean>(this, grideData, R.layout.item_recycle_list) {
            @Override
            public void convert(ViewHolder holder, RecycleBean datas) {
                TextView item_recycle_tv_title = holder.getView(R.id.item_recycle_tv_title);
                // String concatenation shows a null title as the text "null" instead of throwing.
                item_recycle_tv_title.setText("" + datas.getTitle());
            }
        };
        // Both the adapter and the item listener are attached only in this method.
        recycle_grideview.setAdapter(grid_Adapter);
        recycle_grideview.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // position and id are ignored, so every cell opens the same screen with no extras.
                startActivity(PriceEvaluationActivity.class);
            }
        });
    }
}
