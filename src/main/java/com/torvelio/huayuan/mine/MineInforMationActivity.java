/*
 * Shows the user's profile and lets them edit it. On startup it asks the presenter for the profile
 * and fills the avatar, nickname, mobile, birthday and sex views from the reply. The nickname is
 * edited in a separate screen whose result returns through onActivityResult. The avatar is changed
 * through a bottom sheet: it first asks for camera and storage permission, then uses either
 * Matisse gallery picking or GetPictureUtil camera capture, and the chosen image is compressed and
 * uploaded. Sex is chosen in a popup and birthday in a CustomDatePicker; each sends its own packet
 * and updates its view in the matching success callback. A nickname change or avatar upload
 * triggers a fresh profile fetch, which redraws the screen.
 */
package com.torvelio.huayuan.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.FileUtil;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.mine.adapter.CustomDatePicker;
import com.torvelio.huayuan.mine.bean.HeaderImgBean;
import com.torvelio.huayuan.mine.bean.MyProfileBean;
import com.torvelio.huayuan.mine.presenter.MineInforMationPresenter;
import com.torvelio.huayuan.mine.view.MineInforMationView;
import com.torvelio.huayuan.util.GetPictureUtil;
import com.torvelio.huayuan.util.PacketUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * 描述 : 我的->用户信息
 */
public class MineInforMationActivity extends BaseActivity<MineInforMationPresenter> implements View.OnClickListener, MineInforMationView, FcPermissionsCallbacks {

    /**
     * The view fields from here on are assigned by the MineInforMationActivity_ViewBinding
     * constructor, which looks each one up by its resource ID.
     */
    @BindView(R.id.mine_information_nickname)
    LinearLayout mine_information_nickname;
    @BindView(R.id.myprifile_tv_nickname)
    TextView myprifile_tv_nickname;
    @BindView(R.id.mine_information_ll_head)
    LinearLayout mine_information_ll_head;
    @BindView(R.id.mine_information_ll_sex)
    LinearLayout mine_information_ll_sex;
    @BindView(R.id.mine_information_tv_sex)
    TextView mine_information_tv_sex;
    @BindView(R.id.mine_information_tv_mobile)
    TextView mine_information_tv_mobile;
    @BindView(R.id.myprofile_head_circleimageview)
    CircleImageView myprofile_head_circleimageview;


    //我的昵称
    private final int REQUEST_NICK = 0x03;
    /**
     * Path of the avatar image to upload. It is set either from the gallery result or by the
     * camera callback, and requestHeaderImg reads it.
     */
    private String mHeadFilePath;
    /**
     * A new popup is created every time initPopupSex runs. The sex listener dismisses whichever
     * popup this field holds at that moment.
     */
    private PopupWindow popupWindow;
    /**
     * Built once by initBottomDialog from initView. The head row's listener is set before that
     * call, but no click can arrive until initView has finished.
     */
    private BottomSheetDialog bottomDialog;
    /**
     * Camera helper. It receives every onActivityResult so it can handle its own capture results.
     */
    private GetPictureUtil mGetPictureUtil;

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_information;
    }

    @Override
    public void showLoading(String str) {
        startProgressDialog(str);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }


    @Override
    public void initPresenter() {
        mPresenter = new MineInforMationPresenter(this);
    }

    /**
     * Steps run in order: the date picker and picture helper are created, the click listeners and
     * bottom sheet are set up, and only then is the first profile request sent.
     */
    @Override
    public void initView() {
        setTitle("个人信息");
        // Clicks on the birthday row are handled by onClick.
        selectDate.setOnClickListener(this);
        initDatePicker();
        mGetPictureUtil = new GetPictureUtil(this, 0);
        mine_information_nickname.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the nickname currently shown so the editing screen can start from it.
                bundle.putString("myprofile_nickname", myprifile_tv_nickname.getText().toString() + "");
                // The edited name comes back under REQUEST_NICK (3) in onActivityResult.
                startActivityForResult(AmendNickNameActivity.class, bundle, REQUEST_NICK);
            }
        });
        mine_information_ll_head.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                bottomDialog.show();
            }
        });

        initBottomDialog();
        mine_information_ll_sex.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //修改性别
                initPopupSex();
            }
        });

        // Initial profile fetch; the reply arrives in getMineInforMationSuccess or
        // getMineInforMationFail.
        mPresenter.getMineInforMationData(PacketUtil.getRequestPacket(this, "10003", null));

    }

    /**
     * Fills the views from result.getInfo(). Each field is only set when present, so the layout's
     * default text stays when the server leaves a field out.
     */
    @Override
    public void getMineInforMationSuccess(MyProfileBean result) {
        // The avatar path from the reply is appended to a fixed host. mine_nomal_head is used both
        // as the placeholder and as the error image.
        GlideUtils.loadImage(this, "http://shop.example" + result.getInfo().getAvatar(), myprofile_head_circleimageview, null, R.mipmap.mine_nomal_head, R.mipmap.mine_nomal_head);
        if (result.getInfo().getNickname() != null) {
            myprifile_tv_nickname.setText(result.getInfo().getNickname());
        }
        if (result.getInfo().getMobile() != null) {
            mine_information_tv_mobile.setText(result.getInfo().getMobile());
        }
        // Birthday and sex use StringUtils.isEmpty, so an empty string is skipped the same way as
        // a missing value.
        if (!StringUtils.isEmpty(result.getInfo().getBirthday())) {
            currentDate.setText(result.getInfo().getBirthday());
        }
        if (!StringUtils.isEmpty(result.getInfo().getSex())) {
            // Any value other than "女" is shown as "男". For example, a reply of "未知" displays "男".
            mine_information_tv_sex.setText(result.getInfo().getSex().equals("女") ? "女" : "男");
        }
        // Posts a LoginEventBean carrying code 25 on the default EventBus each time the profile
        // loads, so its subscribers are notified.
        de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean((byte) 25));

    }


    public void getMineInforMationFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    /**
     * Does nothing; the nickname view is set from the editing screen's result in onActivityResult
     * instead.
     */
    @Override
    public void getUpdataNickNameSuccess(MyProfileBean result) {

    }

    @Override
    public void getUpdataNickNameFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getHeaderImgSuccess(HeaderImgBean result) {
        // The HeaderImgBean is not read. After a successful upload the whole profile is fetched
        // again, so the new avatar URL gets loaded.
        mPresenter.getMineInforMationData(PacketUtil.getRequestPacket(this, "10003", null));
    }

    @Override
    public void getHeaderImgFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getSexSuccess(MyProfileBean result) {
        // Reads sex from the reply's top-level field, not from getInfo() as the initial load does.
        if (!StringUtils.isEmpty(result.getSex())) {
            mine_information_tv_sex.setText(result.getSex());
        }
        ToastUitl.showShort(this, "性别修改成功");
    }

    @Override
    public void getSexFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void getBirthDaySuccess(MyProfileBean result) {
        // Shows birthdayTime, the value stored when the date was picked, rather than anything in
        // the reply. If two picks overlap, the latest one is shown.
        currentDate.setText(birthdayTime);
        ToastUitl.showShort(this, "修改完成");

    }

    @Override
    public void getBirthDayFail(String msg) {
        ToastUitl.showShort(this, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the resultCode check, so the picture helper sees every result,
        // including cancelled ones.
        mGetPictureUtil.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NICK:
                    // If the returned nickname is missing or empty, the view is left unchanged and
                    // no refetch is made.
                    if (!StringUtils.isEmpty(data.getStringExtra("myprofile_changenickname"))) {
                        myprifile_tv_nickname.setText(data.getStringExtra("myprofile_changenickname"));
                        mPresenter.getMineInforMationData(PacketUtil.getRequestPacket(this, "10003", null));
                    }
                    break;
                // 23 matches the forResult(23) used when launching Matisse in
                // onPermissionsGranted.
                case 23: //相册
                    List<Uri> uris = Matisse.obtainResult(data);
                    // Only the first URI is used, which matches maxSelectable(1).
                    if (uris != null && uris.size() > 0) {
                        //头像上传
                        Uri uri = uris.get(0);
                        mHeadFilePath = FileUtil.getRealPathFromURI(mContext, uri);
                        requestHeaderImg();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compresses the file at mHeadFilePath and sends the compressed file's path under "img"
     * alongside the request packet. mHeadFilePath must be set before this is called.
     */
    private void requestHeaderImg() {
        LogFxs.e("HeadImg", mHeadFilePath);
        //压缩图片
        File compressedImageFile = CompressHelper.getDefault(this).compressToFile(new File(mHeadFilePath));
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("img", compressedImageFile.getPath());
        mPresenter.getHeaderImgData(PacketUtil.getRequestPacket(this, "10004", null), paramMap);
    }

    /**
     * type becomes the permission request code: 1 leads to the gallery and 2 to the camera in
     * onPermissionsGranted. The outcome arrives through onRequestPermissionsResult and
     * FcPermissions.
     */
    private void requestPermission(int type) {
        FcPermissions.requestPermissions(
                this,
                getString(R.string.receive_fc),
                type,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
    }


    // 选择生日
    private CustomDatePicker customDatePicker1;
    /**
     * Date part of the most recently picked birthday, kept so getBirthDaySuccess can display it.
     */
    private String birthdayTime;
    @BindView(R.id.currentDate)
    TextView currentDate;
    @BindView(R.id.selectDate)
    LinearLayout selectDate;


    /**
     * The picker's range runs from 1980-01-01 00:00 to the current time, both in "yyyy-MM-dd
     * HH:mm".
     */
    private void initDatePicker() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        customDatePicker1 = new CustomDatePicker(this, date -> {
            // The picker returns "date time". Splitting on the space keeps the date, so
            // "1990-05-12 00:00" becomes "1990-05-12", which is stored and sent as "birthday".
            birthdayTime = date.split(" ")[0];
            Log.e("时间",date.split(" ")[0]);
            Map parameters = new HashMap<>();
            parameters.put("birthday",date.split(" ")[0]);
            mPresenter.getBirthDayData(PacketUtil.getRequestPacket(this, "10007",parameters));
        }, "1980-01-01 00:00", now); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker1.showSpecificTime(false); // 不显示时和分
        customDatePicker1.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selectDate) {
            // The picker is rebuilt on every click so its upper bound is the current time.
            initDatePicker();
            // When the view still shows the placeholder "请设置", it is replaced with today's date so
            // the picker is given a date to start from.
            if (currentDate == null || currentDate.getText().toString().equals("请设置")) {
                String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
                currentDate.setText(now.split(" ")[0]);
            }
            // Opens the picker positioned on the date currently shown.
            customDatePicker1.show(currentDate.getText().toString());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request 1 opens Matisse for a single image, returning under code 23. Request 2 starts a
        // camera capture, and its callback uploads the resulting file directly.
        if (requestCode == 1) {
            // 相册
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(1)
                    .thumbnailScale(0.85f)
                    .theme(R.style.Matisse_Zhihu)
                    .imageEngine(new GlideEngine())
                    .forResult(23);
        } else if (requestCode == 2) {
            // 拍照
            mGetPictureUtil.getShoot(1, 1, 500, 500, fileUrl -> {
                mHeadFilePath = fileUrl;
                requestHeaderImg();
            });
        }
    }

    /**
     * Passes the denied permissions to FcPermissions along with a prompt string and the labels for
     * its settings and cancel buttons.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // This forwarding is what lets FcPermissions call onPermissionsGranted or
        // onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Reuses the shared bottom-dialog layout: the sex RadioGroup is hidden and the photo-option
     * row is shown. Tapping "bd" requests the gallery (1) and "gd" the camera (2); cancel and the
     * outer frame just close the sheet.
     */
    private void initBottomDialog() {
        bottomDialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.view_displaylocation_bottom_dialog, null, false);
        RadioGroup view_sex_radiogoup = view.findViewById(R.id.view_sex_radiogoup);
        view_sex_radiogoup.setVisibility(View.GONE);
        LinearLayout view_xzxc_ll = view.findViewById(R.id.view_xzxc_ll);
        view_xzxc_ll.setVisibility(View.VISIBLE);
        TextView view_location_tv_open_gd = view.findViewById(R.id.view_location_tv_open_gd);
        TextView view_location_tv_open_bd = view.findViewById(R.id.view_location_tv_open_bd);
        TextView view_location_tv_open_cancle = view.findViewById(R.id.view_location_tv_open_cancle);
        FrameLayout view_yuyue_dialog_fr = view.findViewById(R.id.view_yuyue_dialog_fr);

        bottomDialog.setContentView(view);
        bottomDialog.setCanceledOnTouchOutside(true);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(bottomDialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        view_location_tv_open_bd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                bottomDialog.dismiss();
                // The sheet is closed before the permission request so it is not left open behind
                // the picker.
                requestPermission(1);
            }
        });
        view_location_tv_open_gd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                bottomDialog.dismiss();
                requestPermission(2);
            }
        });

        view_location_tv_open_cancle.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                bottomDialog.dismiss();
            }
        });

        view_yuyue_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                bottomDialog.dismiss();
            }
        });
    }

    /**
     * Any change to boy or girl sends the new sex and closes the popup. Other checked IDs are
     * ignored.
     */
    private RadioGroup.OnCheckedChangeListener onCyheckChangesLister = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.view_sex_boy:
                    sexboychoose("男");
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
                case R.id.view_sex_girl:
                    sexboychoose("女");
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
            }

        }
    };

    /**
     * Sends the chosen value as "sex"; the reply arrives in getSexSuccess or getSexFail.
     */
    private void sexboychoose(String result) {
        Map map = new HashMap();
        map.put("sex", "" + result);
        mPresenter.getSexData(PacketUtil.getRequestPacket(this, "10006", map));
    }

    /**
     * Builds a fresh popup from the same layout as the avatar sheet, relabels its text rows, and
     * relies on the RadioGroup for the actual choice. Cancel and the outer frame dismiss it.
     */
    public void initPopupSex() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.view_displaylocation_bottom_dialog, null, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);

        RadioGroup view_sex_radiogoup = view.findViewById(R.id.view_sex_radiogoup);
        view_sex_radiogoup.setOnCheckedChangeListener(onCyheckChangesLister);
        TextView view_location_tv_open_gd = view.findViewById(R.id.view_location_tv_open_gd);
        TextView view_location_tv_open_bd = view.findViewById(R.id.view_location_tv_open_bd);
        TextView view_location_tv_open_cancle = view.findViewById(R.id.view_location_tv_open_cancle);
        FrameLayout view_yuyue_dialog_fr = view.findViewById(R.id.view_yuyue_dialog_fr);
        view_location_tv_open_gd.setText("男");
        view_location_tv_open_bd.setText("女");
        view_location_tv_open_cancle.setText("取消");
        view_location_tv_open_cancle.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
        view_yuyue_dialog_fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every way of dismissing the popup ends here, which undoes the window darkening applied
        // on the next line.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        setDarkWindow(true);
        // Anchored at the bottom of the screen, full width with its height wrapping the content.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }


}
