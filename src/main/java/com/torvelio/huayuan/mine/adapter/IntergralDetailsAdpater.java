/*
 * Binds each integral detail record to a list row through BaseQuickAdapter, which calls convert
 * once for each visible item with that row's holder and bean. Each row shows the title, the add
 * time formatted by StringUtils.stampToDate, and the signed integral amount.
 */
package com.torvelio.huayuan.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.mine.integralshop.bean.IntegralDetailsListBean;

import java.util.List;

public class IntergralDetailsAdpater extends BaseQuickAdapter<IntegralDetailsListBean, BaseViewHolder> {

    protected List<IntegralDetailsListBean> mDatas = null;

    public IntergralDetailsAdpater(int layoutResId, List<IntegralDetailsListBean> data) {
        super(layoutResId, data);
        this.mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralDetailsListBean item) {
        TextView title = (TextView) helper.getView(R.id.item_tcjl_tv_title);
        TextView time = (TextView) helper.getView(R.id.item_tcjl_tv_time);
        TextView money = (TextView) helper.getView(R.id.item_tcjl_tv_money);
        title.setText(item.getTitle());
        time.setText(StringUtils.stampToDate(item.getAdd_time()));
        // Type "2" marks a deduction and gets a minus sign, and any other type gets a plus; for
        // example integral "50" with type "2" shows "-50".
        money.setText((item.getType().equals("2") ? "-" : "+") + item.getIntegral());
    }
}
