/*
 * Shows logistics for one order. initView reads order_id and order_type from the intent extras,
 * builds a request packet and asks the presenter for logistics data. getLookLogisticsSuccess fills
 * the image, status, courier name and tracking number. When getWuliu() and getTrack_number() are
 * both non-empty, it then queries KdniaoTrackQueryAPI on a background thread. The raw JSON returns
 * through the Handler on the main thread, is parsed into KdnBean, and its traces are copied in
 * reverse into eventList, which backs the list adapter.
 */
package com.torvelio.huayuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollListView;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.order.bean.KdnBean;
import com.torvelio.huayuan.order.bean.LookLogisticsBean;
import com.torvelio.huayuan.order.bean.TracesBean;
import com.torvelio.huayuan.order.logisticsui.LogisticsInformationView;
import com.torvelio.huayuan.util.KdniaoTrackQueryAPI;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.ScrollWebview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LookLogisticsActivity extends BaseActivity<LookLogisticsPresenter> implements FcPermissionsCallbacks, LookLogisticsView {
    @BindView(R.id.looklogistics_img_sp)
    ImageView looklogistics_img_sp;
    @BindView(R.id.looklogistics_tv_wlzt)
    TextView looklogistics_tv_wlzt;
    @BindView(R.id.looklogistics_tv_kdgs)
    TextView looklogistics_tv_kdgs;
    @BindView(R.id.looklogistics_tv_ysdh)
    TextView looklogistics_tv_ysdh;
    @BindView(R.id.text111)
    TextView text111;
    @BindView(R.id.kuaidi_webview)
    ScrollWebview kuaidi_webview;
    @BindView(R.id.logistics_InformationView)
    LogisticsInformationView logistics_InformationView;
    @BindView(R.id.looklogistics_list_wuliu)
    ScrollListView looklogistics_list_wuliu;

    /**
     * Set only when the extras carry a non-empty order_id; otherwise both are still null when
     * initView builds the request map.
     */
    private String order_id, order_type;

    /**
     * Backs list_Adapter; it holds the traces of evntList2 in reversed order.
     */
    private List<TracesBean> eventList = new ArrayList<TracesBean>();

    /**
     * Receives traces in the order the parsed response lists them, before they are reversed into
     * eventList.
     */
    private List<TracesBean> evntList2 = new ArrayList<TracesBean>();

    /**
     * Created in initListView, which initView runs before the first request, so the handler can
     * call upDataList on it.
     */
    private CommonAdapter<TracesBean> list_Adapter = null;

    /**
     * Each row shows the trace's station text and time, and its circle style depends on whether it
     * is the first row.
     */
    private void initListView() {
        list_Adapter = new CommonAdapter<TracesBean>(this, eventList, R.layout.item_looklogistics_list) {
            @Override
            public void convert(ViewHolder holder, TracesBean tracesBean) {
                View a_small_circle_top_view = holder.getView(R.id.a_small_circle_top_view);
                TextView wuliu_list_tv_a_small_circle = holder.getView(R.id.wuliu_list_tv_a_small_circle);
                TextView item_lookloggistics_tv_title = holder.getView(R.id.item_lookloggistics_tv_title);
                TextView item_lookloggistics_tv_time = holder.getView(R.id.item_lookloggistics_tv_time);

                item_lookloggistics_tv_title.setText(tracesBean.getAcceptStation());
                item_lookloggistics_tv_time.setText(tracesBean.getAcceptTime());
                // Only row 0 hides the connector above its circle and uses wuliu_oval_hua; every
                // later row shows the connector and uses wuliu_oval_huise.
                if (holder.getPosition() == 0) {
                    a_small_circle_top_view.setVisibility(View.INVISIBLE);
                    wuliu_list_tv_a_small_circle.setBackground(ContextCompat.getDrawable(LookLogisticsActivity.this, R.drawable.wuliu_oval_hua));
                } else {
                    a_small_circle_top_view.setVisibility(View.VISIBLE);
                    wuliu_list_tv_a_small_circle.setBackground(ContextCompat.getDrawable(LookLogisticsActivity.this, R.drawable.wuliu_oval_huise));
                }
            }
        };
        looklogistics_list_wuliu.setAdapter(list_Adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_looklogistics;
    }

    @Override
    public void getLookLogisticsFail(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void getLookLogisticsSuccess(LookLogisticsBean lookLogisticsBean) {
        // The image path is appended to a fixed base address, and sp_null_logo serves as both
        // placeholder and error image.
        GlideUtils.loadImage(this, "http://shop.example/data/attachment/item/"+lookLogisticsBean.getWuliu().getImg(), looklogistics_img_sp, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
        // Each text is set only when its value is non-empty, so the layout's default text stays
        // otherwise.
        if (!StringUtils.isEmpty(lookLogisticsBean.getWuliu().getStatus())) {
            looklogistics_tv_wlzt.setText(lookLogisticsBean.getWuliu().getStatus());
        }
        if (!StringUtils.isEmpty(lookLogisticsBean.getWuliu().getWuliu_name())) {
            looklogistics_tv_kdgs.setText(lookLogisticsBean.getWuliu().getWuliu_name());
        }
        if (!StringUtils.isEmpty(lookLogisticsBean.getWuliu().getTrack_number())) {
            looklogistics_tv_ysdh.setText(lookLogisticsBean.getWuliu().getTrack_number());
        }

        // Without either value no query is made and the trace list stays empty.
        if (!StringUtils.isEmpty(lookLogisticsBean.getWuliu().getWuliu()) && !StringUtils.isEmpty(lookLogisticsBean.getWuliu().getTrack_number())) {
            // Query the courier traces off the main thread and hand the result to the handler
            new Thread() {
                public void run() {
                    try {
                        KdniaoTrackQueryAPI api = new KdniaoTrackQueryAPI();
                        // The blocking network call runs here on the worker thread, reading the
                        // bean captured from the enclosing method.
                        String result = api.getOrderTracesByJson(lookLogisticsBean.getWuliu().getWuliu(), lookLogisticsBean.getWuliu().getTrack_number());
                        // Message.obtain takes a Message from the shared pool, and the raw result
                        // string travels in obj.
                        Message message = Message.obtain();
                        message.obj = result;
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }.start();
        }

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String returnResult = (String) msg.obj;
            LogFxs.e("返回值", "" + returnResult);

            // A null or empty result skips parsing and leaves the list unchanged.
            if (!StringUtils.isEmpty(returnResult)) {
                // A result not ending in "}" gets one appended before it is handed to the JSON
                // parser.
                if (!returnResult.endsWith("}")) {
                    returnResult = returnResult + "}";
                }
                KdnBean kdnBean = JsonUtil.getObject(returnResult, KdnBean.class);
                evntList2.addAll(kdnBean.getTraces());

                // Newest trace first
                if (evntList2 != null && evntList2.size() > 0) {
                    // Example: if evntList2 holds A, B, C, they are added as C, B, A, so C is
                    // displayed in row 0.
                    for (int i = evntList2.size() - 1; i >= 0; i--) {
                        eventList.add(evntList2.get(i));
                    }
                }
                list_Adapter.upDataList(eventList);
            }
        }

    };

    @Override
    public void initPresenter() {
        mPresenter = new LookLogisticsPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("查看物流");

        Bundle extras = getIntent().getExtras();
        if (extras != null && !StringUtils.isEmpty(extras.getString("order_id"))) {
            order_id = extras.getString("order_id");
            order_type = extras.getString("order_type");
        }

        initListView();

        // The map is packed by PacketUtil.getRequestPacket with request code "30012", and the
        // packet is both logged and passed to the presenter.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_id", order_id);
        map.put("order_type", order_type + "");
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30012", map));
        mPresenter.getLookLogisticsData(PacketUtil.getRequestPacket(this, "30012", map));
    }

    @Override
    public void showErrorTip(String error) {
        ToastUitl.showShort(this, error);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * The result goes to the superclass and then to FcPermissions, with this activity passed as
     * the callback.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // On denial FcPermissions is given the prompt text and the setting and cancel string
        // resources, together with the denied permissions.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(LookLogisticsActivity.this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }
}
