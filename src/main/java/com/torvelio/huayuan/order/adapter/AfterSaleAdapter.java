/*
 * Shows a list of after-sale records; each row shows the record's order number, status text, item
 * count and price, and nests a scrolling list of the record's goods through the inner
 * ListTwoAdapter. The record's status code decides which of the two row buttons are visible and
 * which is highlighted. The details button and any tap on a nested goods item open
 * AfterSaleOrderDetailsActivity with the record id. The delete button only passes that id to the
 * listener registered through setOnImageClickListening. Row views are recycled, so convert
 * rebuilds every listener and background on each bind.
 */
package com.torvelio.huayuan.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.order.AfterSaleOrderDetailsActivity;
import com.torvelio.huayuan.order.bean.AfterSaleBean;

import java.util.List;

public class AfterSaleAdapter extends  BaseQuickAdapter<AfterSaleBean.AfterSaleListBean, BaseViewHolder> {
    /**
     * The same list reference handed to the base adapter, not a copy.
     */
    protected List<AfterSaleBean.AfterSaleListBean> mDatas;
    /**
     * Optional; while it is null, taps on the delete button do nothing.
     */
    private  OnImageClickListening onImageClickListening;

    public AfterSaleAdapter(int layoutResId, List<AfterSaleBean.AfterSaleListBean> data) {
        super(layoutResId, data);
        mDatas=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean.AfterSaleListBean item) {
        // Final copy so the anonymous listeners below can capture the record bound in this pass.
        final AfterSaleBean.AfterSaleListBean item_list=item;
        ScrollListView listView=helper.getView(R.id.item_after_sale_listview);
        // The listener is replaced on every bind, so a recycled row opens the record it currently
        // shows. Every nested item opens the whole record; the tapped position is ignored.
        listView.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> parent, View itemView, int position, long l) {
                Intent intent = new Intent(App.getContext(), AfterSaleOrderDetailsActivity.class);
                intent.putExtra("after_sale_id",item_list.getId());
                ActivityUtils.startActivity(intent);
            }
        });
        TextView tv_number=helper.getView(R.id.item_after_sale_tv_number);
        TextView tv_status =helper.getView(R.id.item_after_sale_tv_statuss);
        TextView tv_spnum=helper.getView(R.id.item_after_sale_tv_spnumber);
        TextView tv_price=helper.getView(R.id.item_after_sale_tv_price);
        TextView tv_delete=helper.getView(R.id.item_after_sale_tv_delete_order);
        TextView tv_ckxq=helper.getView(R.id.item_after_sale_tv_look_details);
        tv_number.setText(item.getOrder_id());
        tv_status.setText(item.getState());
        // For example, a total of 3 is shown as "共3件", i.e. 3 items in all.
        tv_spnum.setText("共"+item.getTotal_nums()+"件");
        tv_price.setText(item.getRealprices());
        // A new nested adapter is built on every bind from the record's goods list.
        listView.setAdapter(new ListTwoAdapter(App.getContext(),item.getInfo(),R.layout.item_mine_order_list_two));
        // Both buttons are reset to the default background first so a recycled row does not keep
        // the highlight from an earlier record; the switch below then highlights one.
        tv_delete.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mineorder_ckwl));
        tv_ckxq.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mineorder_ckwl));
        // Codes "1" to "3" highlight the details button and hide delete. "4" hides delete but sets
        // the highlight on its background. "5" shows both buttons and highlights details. Any
        // other code keeps the default backgrounds and leaves visibility as it was. A null status
        // throws NullPointerException, as switch does on a null String.
        switch (item.getStatus()) {
            case "1":
                tv_ckxq.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                tv_delete.setVisibility(View.GONE);
                tv_ckxq.setVisibility(View.VISIBLE);
                break;
            case "2":
                tv_ckxq.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                tv_delete.setVisibility(View.GONE);
                tv_ckxq.setVisibility(View.VISIBLE);
                break;
            case "3":
                tv_ckxq.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                tv_delete.setVisibility(View.GONE);
                tv_ckxq.setVisibility(View.VISIBLE);
                break;
            case "4":
                tv_delete.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                tv_delete.setVisibility(View.GONE);
                tv_ckxq.setVisibility(View.VISIBLE);
                break;
            case "5":
                tv_ckxq.setBackground(ContextCompat.getDrawable(App.getContext(), R.drawable.item_mine_order_botton_select));
                tv_delete.setVisibility(View.VISIBLE);
                tv_ckxq.setVisibility(View.VISIBLE);
                break;
        }

        tv_ckxq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                Intent intent = new Intent(App.getContext(), AfterSaleOrderDetailsActivity.class);
                intent.putExtra("after_sale_id",item_list.getId());
                ActivityUtils.startActivity(intent);
            }
        });
        // Passes the record id, not the row position, and the adapter does not remove the row
        // itself, so the listener must update the data.
        tv_delete.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (onImageClickListening != null) {
                    onImageClickListening.onImageClick(view, item_list.getId());
                }
            }
        });
    }
    public void setOnImageClickListening(OnImageClickListening onImageClickListening) {
        this.onImageClickListening = onImageClickListening;
    }
    public interface OnImageClickListening {
        void onImageClick(View view, String id);
    }
    /**
     * Fills one nested row per goods item of a single after-sale record, using the layout id given
     * to its constructor.
     */
    private class ListTwoAdapter extends CommonAdapter<AfterSaleBean.AfterSaleListBean.AfterSaleInfoBean> {

        public ListTwoAdapter(Context context, List<AfterSaleBean.AfterSaleListBean.AfterSaleInfoBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder holder, AfterSaleBean.AfterSaleListBean.AfterSaleInfoBean item) {
            LinearLayout ll_big=holder.getView(R.id.item_minorder_ll_big);
            ImageView img=holder.getView(R.id.item_minorder_img);
            TextView title=holder.getView(R.id.item_minorder_tv_title);
            TextView num=holder.getView(R.id.item_minorder_tv_number);
            TextView tv_price=holder.getView(R.id.item_minorder_tv_price);
            TextView oldprice=holder.getView(R.id.item_minorder_tv_old_price);
            oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
            TextView tv_color=holder.getView(R.id.item_minorder_tv_color);
            // The item's image path is appended to a fixed host prefix; the same placeholder image
            // is used while loading and on failure.
            GlideUtils.loadImage(App.getContext(), "http://mall.example"+item.getImg(), img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            tv_price.setText(item.getPrices());
            title.setText(item.getTitle());
            tv_color.setText(item.getGuige_info());
            // For example, a quantity of 2 is shown as "×2"; the price is shown unchanged, while
            // the original price below gets a "¥" prefix.
            num.setText("×"+item.getNums());
            oldprice.setText("¥"+item.getOriginal_prices());
            ll_big.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View view) {

                }
            });
        }
    }
}
