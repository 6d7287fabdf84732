/*
 * Shows a refund details screen with two single-column lists: the returned goods, built from the
 * fixed title and guige arrays, and the refund details, built from the title_other lines. No
 * presenter is needed, so initPresenter is empty and initView fills both RecyclerViews directly.
 * Each list has its own inner adapter over BaseRecycleAdapter that binds one bean to one row
 * layout.
 */
package com.torvelio.huayuan.mine;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DividerItemDecoration;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.BaseRecycleAdapter;
import com.torvelio.base.bases.CommonViewHolder;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.mine.bean.RefundApplyFailedBean;
import com.torvelio.huayuan.order.bean.ItemInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MineRefundApplyFailedActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.act_mine_refundapply_failed;
    }

    @Override
    public void initPresenter() {

    }

    @BindView(R.id.efundapply_failed_other)
    RecyclerView efundapply_failed_other;//退款详情
    @BindView(R.id.efundapply_failed_recycleview)
    RecyclerView efundapply_failed_recycleview;//退换货物品
    /**
     * title and guige are read in step by index, so guige must have at least as many entries as
     * title.
     */
    private String[] title = new String[]{"iPhone 8 Plus 5.5 英寸显示屏 ", "iPhone 8 Plus 5.5 英寸显示屏 "};//商品名称
    private String[] guige = new String[]{"颜色分类：金色  规格：32G  ", "颜色分类：金色  规格：32G  "};//规格信息

    private CommonAdapter<RefundApplyFailedBean> list_adapter = null;
    /**
     * Each string becomes one row as it stands, with label and value already joined.
     */
    private String[] title_other = new String[]{"退款原因：拍多了", "退款金额：¥5688.00", "申请时间：2018-8-16", "退款编号：13726857390978"};//退款信息

    @Override
    public void initView() {
        setTitle("退款详情");
        initRecycleView();
        initRecycleViewSecond();
    }

    /**
     * Pairs title[i] with guige[i] into an ItemInfoBean; the current arrays give two goods rows
     * with the same name and spec.
     */
    private void initRecycleView() {
        List<ItemInfoBean> list = new ArrayList<>();
        //添加数据
        for (int i = 0; i < title.length; i++) {
            ItemInfoBean itemInfoBean = new ItemInfoBean();
            itemInfoBean.setTitle(title[i]);
            itemInfoBean.setGuige_info(guige[i]);
            list.add(itemInfoBean);
        }
        // A GridLayoutManager with span count 1 lays the rows out as a single vertical column.
        efundapply_failed_recycleview.setLayoutManager(new GridLayoutManager(mContext, 1));
        efundapply_failed_recycleview.setAdapter(new RecoveryTypeAdapter(list, R.layout.item_mine_order_list_two));
        // Draws a divider between goods rows using the recycle_divider drawable, loaded through
        // the application context.
        DividerItemDecoration recyclerViewDivider = new DividerItemDecoration(this, 1);//垂直分割线
        recyclerViewDivider.setDrawable(ContextCompat.getDrawable(App.getContext(), R.drawable.recycle_divider)); //颜色可以自己换
        efundapply_failed_recycleview.addItemDecoration(recyclerViewDivider);
    }
    /**
     * Builds one RefundApplyFailedBean per title_other line; unlike the goods list, this list gets
     * no divider.
     */
    private void initRecycleViewSecond() {
        List<RefundApplyFailedBean> list = new ArrayList<>();
        //添加数据
        for (int i = 0; i < title_other.length; i++) {
            RefundApplyFailedBean bean = new RefundApplyFailedBean();
            bean.setTitle(title_other[i]);
            list.add(bean);
        }
        efundapply_failed_other.setLayoutManager(new GridLayoutManager(mContext, 1));
        efundapply_failed_other.setAdapter(new RecoveryOtherAdapter(list, R.layout.item_refundapply_failed_other));
    }
    /**
     * Binds an ItemInfoBean into item_mine_order_list_two: the name and spec text come from the
     * bean, while the quantity is always shown as "✖1".
     */
    class RecoveryTypeAdapter extends BaseRecycleAdapter<ItemInfoBean> {
        /*
         * 初始化布局以及数据
         */
        public RecoveryTypeAdapter(List<ItemInfoBean> datas, int layoutId) {
            // As a non-static inner class, each adapter is tied to this activity instance and
            // passes its mContext to the base adapter.
            super(MineRefundApplyFailedActivity.this.mContext, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, ItemInfoBean data, int position) {
            ImageView img_kj = (ImageView) holder.getView(R.id.item_minorder_img);
            TextView item_minorder_tv_title = (TextView) holder.getView(R.id.item_minorder_tv_title);
            TextView item_minorder_tv_number = (TextView) holder.getView(R.id.item_minorder_tv_number);
            TextView item_minorder_tv_color = (TextView) holder.getView(R.id.item_minorder_tv_color);

            item_minorder_tv_title.setText(data.getTitle());
            item_minorder_tv_color.setText(data.getGuige_info());
            item_minorder_tv_number .setText( "✖" + 1);
        }
    }
    
    /**
     * Writes each bean's title into the single text view of item_refundapply_failed_other.
     */
    class RecoveryOtherAdapter extends BaseRecycleAdapter<RefundApplyFailedBean> {
        public RecoveryOtherAdapter(List<RefundApplyFailedBean> datas, int layoutId) {
            super(MineRefundApplyFailedActivity.this.mContext, datas, layoutId);
        }

        @Override
        protected void bindData(CommonViewHolder holder, RefundApplyFailedBean data, int position) {
            TextView item_refundapply_failed_other_title = (TextView) holder.getView(R.id.item_refundapply_failed_other_title);
            item_refundapply_failed_other_title.setText(data.getTitle());
        }
    }
}
