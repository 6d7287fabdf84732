/*
 * Shows a price evaluation screen with a back control, a fixed title and a flow layout of age
 * ranges whose first entry starts selected. initView fills attr from the aaa labels and passes it
 * to the flow layout, and the ljhs_tv_ksxj control opens PriceEvaluationLJHSActivity. initGrid
 * builds RecycleBean items from gridTitle and a CommonAdapter for grid cells.
 */
package com.torvelio.huayuan.classification;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.bean.HotelDetailAttrBean;
import com.torvelio.huayuan.classification.bean.RecycleBean;
import com.torvelio.huayuan.util.TourismFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 价格评估
 */
public class PriceEvaluationActivity extends BaseActivity {
    /**
     * Bound from R.id.iv_left by PriceEvaluationActivity_ViewBinding and used as the back control.
     */
    @BindView(R.id.iv_left)
    LinearLayout iv_left;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ljhs_tv_ksxj)
    TextView ljhs_tv_ksxj;
    /**
     * Holds the age-range options built from aaa.
     */
    @BindView(R.id.commodity_detail_fl)
    TourismFlowLayout commodity_detail_fl;
    /**
     * Titles for grid cells; entries repeat, and each one becomes one RecycleBean in grideData.
     */
    private String[] gridTitle = {"电视","冰箱","空调","洗衣机","洗衣机","洗衣机"};
    private List<RecycleBean> grideData = new ArrayList<>();
    private CommonAdapter<RecycleBean> grid_Adapter = null;
    //网格项的标题按钮
    Button item_price_evaluation_tv_title;
    //编辑状态
    boolean isCheck=false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_evaluation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        // Back closes the screen by calling finish and then fininshActivityAnim.
        iv_left.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });

        tv_title.setText("价格评估");

        // Creates one HotelDetailAttrBean per aaa label, in order, so flow-layout positions match
        // aaa indexes. aaa and attr are initialized with the object, so they are ready here even
        // though they are declared further down.
        for (int i=0;i<aaa.length;i++){
            HotelDetailAttrBean bean=new HotelDetailAttrBean();
            bean.setAttr_name(aaa[i]);
            attr.add(bean);
        }

        initFlowLayout(attr);

        //商品分类  立即估算
        ljhs_tv_ksxj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // The selected age is not passed along, so the next screen opens with no extras.
                startActivity(PriceEvaluationLJHSActivity.class);
            }
        });

    }
    private String[] aaa={"一年内","2-3年","3-4年","4-5年","5-6年","6-7年","7-8年","8年以上"};
    private List<HotelDetailAttrBean>attr=new ArrayList<>();
    /**
     * The parameter shadows the attr field; when called from initView, both refer to the same
     * list.
     */
    private void initFlowLayout(List<HotelDetailAttrBean>attr){
        commodity_detail_fl.setFlowsssData(attr);
        // Index 0 selects the first label, "一年内".
        commodity_detail_fl.setDefaultSelect(0);
        // Both callbacks are empty, so a selection or going past the limit causes nothing on this
        // screen.
        commodity_detail_fl.setOnSelectListener(new TourismFlowLayout.OnSelectListener() {
            @Override
            public void onSelect(int position) {
            }

            @Override
            public void onOutLimit() {

            }
        });
    }

    private void initGrid() {

        for (int i = 0; i < gridTitle.length; i++) {
            RecycleBean gridBean = new RecycleBean();
            gridBean.setTitle(gridTitle[i]);
            grideData.add(gridBean);
        }
        // Each cell uses the item_price_evaluation_grid layout, and the adapter is kept in
        // grid_Adapter.
        grid_Adapter = new CommonAdapter<RecycleBean>(this, grideData, R.layout.item_price_evaluation_grid) {
            @Override
            public void convert(ViewHolder holder, RecycleBean datas) {
                // The shared field is overwritten on every convert call, so it ends up referring
                // to the last bound cell's button.
                item_price_evaluation_tv_title = holder.getView(R.id.item_price_evaluation_tv_title);
                item_price_evaluation_tv_title.setText("" + datas.getTitle());
            }
        };
    }
}
