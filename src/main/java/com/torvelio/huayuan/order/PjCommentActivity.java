/*
 * Lets the user review an ordered item: it shows the item's image, title and spec from the
 * launching intent, then collects a comment, two star ratings and up to nine photos, and submits
 * them. Photo picking runs from a "selectPhoto" EventBus string, through a camera and storage
 * permission request, to a Matisse picker whose result is put in front of a list that ends in a
 * null placeholder. On submit, a worker thread compresses the photos into files. The main-thread
 * handler then builds the request packet and passes it, with the files, to the presenter, whose
 * callbacks either show a toast or close the screen.
 */
package com.torvelio.huayuan.order;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.adapter.SelectPhotoAdapter;
import com.torvelio.huayuan.order.bean.PjCommentBean;
import com.torvelio.huayuan.util.PacketUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PjCommentActivity extends BaseActivity<PjCommentPresenter> implements FcPermissionsCallbacks, PjCommentView {
    @BindView(R.id.pj_comment_sp_img)
    ImageView pj_comment_sp_img;
    @BindView(R.id.pj_comment_sp_tv_titless)
    TextView pj_comment_sp_tv_titless;
    @BindView(R.id.pj_comment_sp_tv_guige)
    TextView pj_comment_sp_tv_guige;
    @BindView(R.id.pj_comment_sp_mat_rat_bar1)
    MaterialRatingBar pj_comment_sp_mat_rat_bar1;
    @BindView(R.id.pj_comment_service_mat_rat_bar2)
    MaterialRatingBar pj_comment_service_mat_rat_bar2;
    @BindView(R.id.pj_comment_sp_ed)
    EditText my_want_punlish_ed;
    @BindView(R.id.pj_comment_sp_tv_fb)
    TextView pj_comment_fb;
    @BindView(R.id.rv_check_photo)
    RecyclerView mRvCheckPhoto;
    /**
     * Read from the "order_id" extra and sent as "order_list_id"; it stays null when the intent
     * has no extras. The two level fields below use -1 to mean no star was chosen, and submission
     * is refused while either one is -1.
     */
    private String order_id;
    //商品质量等级
    private int quality_level = -1;
    //服务质量等级
    private int service_level = -1;

    /**
     * Picked URIs are added at the front, so the null added in initRecyclerView stays last and
     * size() - 1 is the number of real photos; for example, picking a then b gives [b, a, null].
     */
    private LinkedList<Uri> mSelectPhotos;
    private SelectPhotoAdapter mSelectPhotoAdapter;
    /**
     * Rebuilt by the compression thread on every submit and read by the handler's case 1, which
     * runs only after that thread has finished filling it.
     */
    private List<File> files;
    /**
     * Recomputed in onPermissionsGranted from the current photo count before each picker launch.
     */
    private int maxPhoto = 9;//默认选择最大图片数

    @Override
    public int getLayoutId() {
        return R.layout.activity_pj_comment;
    }

    @Override
    public void initPresenter() {
        mPresenter = new PjCommentPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("发表评价");
        // With no extras, the header views stay empty and order_id stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String sp_title = bundle.getString("order_pj_title");
            order_id = bundle.getString("order_id");
            String sp_guige_info = bundle.getString("order_guige_info");
            String order_img = bundle.getString("order_img");
            GlideUtils.loadImage(this, "http://mall.example/data/attachment/item/" + order_img, pj_comment_sp_img, null, R.mipmap.sp_null_logo, R.mipmap.sp_null_logo);
            pj_comment_sp_tv_titless.setText(sp_title);
            pj_comment_sp_tv_guige.setText(sp_guige_info);
        }
        // Must exist before any submit, because the worker thread clears it.
        files = new ArrayList<>();
        initRecyclerView();
        initListener();
    }

    private void initListener() {
        // The cast drops any fraction of the rating, so 4.5 is stored as 4.
        pj_comment_sp_mat_rat_bar1.setOnRatingChangeListener((ratingBar, rating) -> {
            quality_level = (int) rating;
        });
        pj_comment_service_mat_rat_bar2.setOnRatingChangeListener((ratingBar, rating) -> {
            service_level = (int) rating;
        });
        pj_comment_fb.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                TUtil.hideInputSoft(PjCommentActivity.this, v);
                // Checks run in order (text, then product stars, then service stars), and only the
                // first one that fails shows its toast.
                if (StringUtils.isEmpty(my_want_punlish_ed.getText().toString())) {
                    ToastUitl.showShort(PjCommentActivity.this, "这一刻你想说什么...");
                } else {
                    if (quality_level == -1) {
                        ToastUitl.showShort(PjCommentActivity.this, "请选择商品质量星级");
                    } else if (service_level == -1) {
                        ToastUitl.showShort(PjCommentActivity.this, "请选择服务质量星级");
                    } else {
                        //在线程里做压缩图片
                        Thread thread = new Thread(() -> {
                            // Clearing first stops a repeated submit from sending the files of an
                            // earlier attempt twice.
                            files.clear();
                            // The bound size() - 1 skips the trailing null placeholder; with no
                            // photos picked, the loop does not run and an empty list is sent.
                            for (int i = 0; i < mSelectPhotos.size() - 1; i++) {
                                files.add(CompressHelper.getDefault(PjCommentActivity.this).compressToFile(mSelectPhotos.get(i)));
                            }
                            // Hands back to the main thread, because case 1 reads the EditText and
                            // the presenter drives dialogs.
                            handler.sendEmptyMessage(1);
                        });
                        // Posted before the thread starts, so the "compressing" dialog message is
                        // queued ahead of message 1.
                        handler.sendEmptyMessage(0);
                        thread.start();
                    }

                }
            }
        });
    }

    /**
     * Created on the activity's thread, so both messages run on the main looper: 0 opens the
     * compression dialog, and 1 closes it and starts the upload.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    startProgressDialog("正在压缩图片");
                    break;
                case 1:
                    // The presenter's subscriber shows its own loading dialog as soon as it
                    // starts.
                    stopLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("order_list_id", order_id);
                    map.put("content", my_want_punlish_ed.getText().toString());
                    map.put("star", quality_level + "");
                    map.put("service_star", service_level + "");
                    // "0" when only the placeholder is left, otherwise "1"; with two photos,
                    // size() is 3 and the flag is "1".
                    map.put("is_tu", mSelectPhotos.size() - 1 == 0 ? "0" : "1");
                    LogFxs.e("pack_no", PacketUtil.getRequestPacket(PjCommentActivity.this, "10026", map));
                    // The map is packed as request type "10026", while the compressed files travel
                    // separately to the model.
                    mPresenter.getCommitPjData(PacketUtil.getRequestPacket(PjCommentActivity.this, "10026", map), files);
                    break;
            }
        }
    };

    //初始化
    private void initRecyclerView() {
        mSelectPhotos = new LinkedList<>();
        // The placeholder is always present, even with no photos, and every count in this class
        // subtracts one for it.
        mSelectPhotos.add(null);
        mSelectPhotoAdapter = new SelectPhotoAdapter(this, mSelectPhotos, R.layout.item_select_photo);
        mRvCheckPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mRvCheckPhoto.setAdapter(mSelectPhotoAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 23 is the code passed to forResult in onPermissionsGranted; cancelled picks and other
        // requests are ignored.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            for (Uri uri : Matisse.obtainResult(data)) {
                // addFirst keeps the null last but stores the picks in reverse order.
                mSelectPhotos.addFirst(uri);
            }
            mSelectPhotoAdapter.notifyDataSetChanged();
        }
    }

    //权限请求
    public void onEventMainThread(String eventBusTags) {
        // Only the "selectPhoto" tag starts the permission flow, and any other string is ignored.
        if (eventBusTags.equals("selectPhoto")) {
            requestPermission();
        }
    }

    private void requestPermission() {
        String[] permission;
        permission = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        // Request code 1 is the one FcPermissions reports back through onRequestPermissionsResult.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 1, permission);
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        super.onRequestPermissionsResult(i, strings, ints);
        // Forwarding lets FcPermissions call back onPermissionsGranted or onPermissionsDenied on
        // this activity.
        FcPermissions.onRequestPermissionsResult(i, strings, ints, this);
    }

    // 相机权限申请回调
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // The 10 accounts for the placeholder: with no photos, size() is 1 and 9 may be picked;
        // with three photos, size() is 4 and 6 may be picked, which keeps the total at 9.
        maxPhoto = 10 - mSelectPhotos.size();
        // Camera capture is enabled through the given file provider authority, and the chosen URIs
        // come back in onActivityResult under code 23.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxPhoto)
                .thumbnailScale(0.85f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.torvelio.huayuan.fileprovider"))
                .forResult(23);
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, list);
    }

    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(PjCommentActivity.this, msg);
    }

    @Override
    public void getCommitPjSuccess(PjCommentBean cta) {
        ToastUitl.showShort(PjCommentActivity.this, "评价成功");
        // After closing, an event carrying byte value 24 is posted so that other EventBus
        // subscribers can react.
        finish();
        fininshActivityAnim();
        EventBus.getDefault().post(new LoginEventBean(Byte.valueOf("24")));
    }

    @Override
    public void getCommitPjFail(String error) {
        ToastUitl.showShort(PjCommentActivity.this, error);
    }

    @Override
    public void getPjCommentSuccess(PjCommentBean cta) {

    }

    @Override
    public void getPjCommentFail(String error) {
        ToastUitl.showShort(PjCommentActivity.this, error);
    }
}
