/*
 * Shows one invoice's details. It reads receipt_id from the launching intent, requests the details
 * through the presenter, and fills six text views by position from the reply's list. Tapping the
 * view row opens the invoice image in ImagePagerActivity.
 */
package com.torvelio.huayuan.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.classification.ImagePagerActivity;
import com.torvelio.huayuan.mine.bean.InvoiceDetailsBean;
import com.torvelio.huayuan.mine.presenter.MineInvoiceDetailsPresenter;
import com.torvelio.huayuan.mine.view.MineInvoiceDetailsView;
import com.torvelio.huayuan.util.PacketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineInvoiceDetailsActivity extends BaseActivity<MineInvoiceDetailsPresenter> implements MineInvoiceDetailsView {

    /**
     * Stays null when the extra is missing or empty, and the request is then sent with a null
     * "id".
     */
    private String id;

    @BindView(R.id.invoice_details_tv_fp_status)
    TextView invoice_details_tv_fp_status;
    @BindView(R.id.invoice_details_tv_fp_order_number)
    TextView invoice_details_tv_fp_order_number;
    @BindView(R.id.invoice_details_tv_fp_order_time)
    TextView invoice_details_tv_fp_order_time;
    @BindView(R.id.invoice_details_tv_fp_type)
    TextView invoice_details_tv_fp_type;
    @BindView(R.id.invoice_details_tv_fp_taitou)
    TextView invoice_details_tv_fp_taitou;
    @BindView(R.id.invoice_details_tv_id_card)
    TextView invoice_details_tv_id_card;
    @BindView(R.id.invoice_details_tv_look_fp)
    LinearLayout invoice_details_tv_look_fp;

    @Override
    public int getLayoutId() {
        return R.layout.act_invoice_details;
    }


    @Override
    public void initPresenter() {
        mPresenter = new MineInvoiceDetailsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("发票详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && !StringUtils.isEmpty(bundle.getString("receipt_id"))) {
            id = bundle.getString("receipt_id");
        }
        Map parameters = new HashMap<>();
        parameters.put("id", id);
        // Builds the same packet a second time just for logging; the request itself is built again
        // on the next line.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30041", parameters));
        mPresenter.getInvoiceDetailsData(PacketUtil.getRequestPacket(this, "30041", parameters));
    }


    /**
     * List entries 0 to 5 fill the six text views in the order they are declared, so the list must
     * hold at least six entries.
     */
    @Override
    public void getMineInvoiceDetailsSuc(InvoiceDetailsBean result) {
        invoice_details_tv_fp_status.setText(result.getList().get(0));
        invoice_details_tv_fp_order_number.setText(result.getList().get(1));
        invoice_details_tv_fp_order_time.setText(result.getList().get(2));
        invoice_details_tv_fp_type.setText(result.getList().get(3));
        invoice_details_tv_fp_taitou.setText(result.getList().get(4));
        invoice_details_tv_id_card.setText(result.getList().get(5));

        List<String> imgUrl = new ArrayList<String>();
        // A one-item image list, opened at index 0.
        imgUrl.add(result.getImg());
        invoice_details_tv_look_fp.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // The tapped row's measured width and height are passed along as the ImageSize.
                ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(v.getMeasuredWidth(), v.getMeasuredHeight());
                ImagePagerActivity.startImagePagerActivity2(MineInvoiceDetailsActivity.this, imgUrl, 0, imageSize, "电子发票");
            }
        });

    }

    @Override
    public void getMineInvoiceDetailsFail(String Msg) {
        ToastUitl.showShort(this, Msg);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);

    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
