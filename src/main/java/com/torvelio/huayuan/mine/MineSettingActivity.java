/*
 * Runs the account settings screen. On start it sends the request packet for code 10009 through
 * MineSettingPresenter, which answers through getMineSettingSuccess or getMineSettingFail to fill
 * the avatar, phone, version status and password rows. Row taps open other screens, log out, clear
 * image caches through GlideUtils, or ask the presenter for update data with code 30020 once
 * storage and phone-state permissions are granted. The permission path runs from
 * reQuestionPermissions through onRequestPermissionsResult into FcPermissions and back to
 * onPermissionsGranted or onPermissionsDenied, with 333 as the request code tying them together.
 */
package com.torvelio.huayuan.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hyphenate.chat.ChatClient;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.SettingLoginPassWordActivity;
import com.torvelio.huayuan.home.SystemUpdate;
import com.torvelio.huayuan.home.UpDataData;
import com.torvelio.huayuan.mine.bean.MineSettingBean;
import com.torvelio.huayuan.mine.presenter.MineSettingPresenter;
import com.torvelio.huayuan.mine.view.MineSettingView;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.widgets.QcHcCommDialog;
import com.torvelio.huayuan.widgets.dialog.CollectionDeleteDialog;

import java.util.List;

/**
 * Describe: 我的设置
 */

public class MineSettingActivity extends BaseActivity<MineSettingPresenter> implements MineSettingView, FcPermissionsCallbacks {
    @BindView(R.id.mine_setting_tcdl)
    TextView mine_setting_tcdl;
    @BindView(R.id.mine_setting_ll_gywm)
    LinearLayout mine_setting_ll_gywm;
    @BindView(R.id.profile_ll_zfgl)
    LinearLayout profile_ll_zfgl;
    @BindView(R.id.profile_ll_xgmm)
    LinearLayout profile_ll_xgmm;
    @BindView(R.id.profile_ll_bbgx)
    LinearLayout profile_ll_bbgx;
    @BindView(R.id.profile_ll_qchc)
    LinearLayout profile_ll_qchc;

    @BindView(R.id.mine_seeting_img)
    CircleImageView mine_seeting_img;
    @BindView(R.id.mine_seeting_tv_mobile)
    TextView mine_seeting_tv_mobile;//手机号

    @BindView(R.id.mine_setting_tv_size)
    TextView mine_setting_tv_size;//缓存的大小
    @BindView(R.id.mine_setting_tv_bbh)
    TextView mine_setting_tv_bbh;//版本号

    @BindView(R.id.mine_setting_ll_szpassword)//设置密码
    LinearLayout mine_setting_ll_szpassword;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MineSettingPresenter(this);
    }

    @Override
    public void initView() {
        this.setTitle("设置");
        // The size label is read only once here; afterwards only the clear-cache dialog changes
        // it, and it writes 0KB rather than measuring again.
        mine_setting_tv_size.setText(GlideUtils.getCacheSize());//获取缓存大小
        mine_setting_tcdl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                final CollectionDeleteDialog dialog = new CollectionDeleteDialog(MineSettingActivity.this);
                dialog.setTitle("确定退出该账号吗");
                // Runs only when the user confirms in the dialog; the dialog is dismissed before
                // the activity finishes below.
                dialog.setPositiveButton(v1 -> {
                    dialog.dismiss();

                    // The chat logout callbacks are empty and the lines below do not depend on
                    // them, so the local session is cleared and the screen closed whether the chat
                    // logout reports success or error.
                    ChatClient.getInstance().logout(true, new com.hyphenate.helpdesk.callback.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(int i, String s) {

                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }
                    });


                    UserLoginBiz.getInstance(MineSettingActivity.this).logout();
                    finish();
                });
            }
        });

        mine_setting_ll_gywm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //关于我们
                startActivity(AboutAsActivity.class);
            }
        });
        profile_ll_xgmm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //修改密码
                startActivity(ChangePassWordActivity.class);
            }
        });

        mine_setting_ll_szpassword.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(SettingLoginPassWordActivity.class);
            }
        });

        profile_ll_bbgx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                reQuestionPermissions();//获取权限
            }
        });

        profile_ll_qchc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                outDeleteAddressDialog();//清空缓存
            }
        });
        // Sends the first settings request only after every click listener above is attached.
        initInterFace();
    }

    //获取个人数据
    private void initInterFace() {
        // The same packet, code 10009 with a null extra argument, is built once for the log and
        // again for the request.
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "10009", null));
        mPresenter.getMineSettingData(PacketUtil.getRequestPacket(this, "10009", null));
    }

    //是否清空缓存
    @SuppressLint("SetTextI18n")
    private void outDeleteAddressDialog() {
        QcHcCommDialog qcHcCommDialog = new QcHcCommDialog(this);
        qcHcCommDialog.setCommTitle("温馨提示");
        qcHcCommDialog.setCommContent("确定清除缓存吗？");
        qcHcCommDialog.show();
        qcHcCommDialog.setOnGotoListener(new QcHcCommDialog.OnGotoListener() {
            @Override
            public void gotoMall() {
                // Runs only when the dialog's confirm action fires; after both GlideUtils clears,
                // the label is set to 0KB directly instead of reading the cache size again.
                GlideUtils.clearDiskCache(getApplication());
                GlideUtils.cleanAll(getApplication());
                mine_setting_tv_size.setText("0KB");
                ToastUitl.showShort(MineSettingActivity.this, "清除成功");
            }
        });
    }


    @Override
    public void showLoading(String message) {
        this.startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        this.stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(this, msg);
    }

    public void onEventMainThread(LoginEventBean event) {
        // Only login status 27 triggers a refresh, which resends the same 10009 request as
        // initView; other events are ignored.
        if (event.getLoginStatus() == 27) {
            initInterFace();
        }
    }

    //获取权限
    private void reQuestionPermissions() {
        // Asks for both permissions together under request code 333, with receive_fc as the
        // explanation text; onPermissionsGranted checks this same code before requesting update
        // data.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 333, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The results go to FcPermissions with this activity as the callbacks object, which is how
        // onPermissionsGranted and onPermissionsDenied get reached.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 333) {
            this.mPresenter.getBbGxData(PacketUtil.getRequestPacket(MineSettingActivity.this, "30020", null));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes the denied permissions to FcPermissions together with the prompt_we_need_ps text
        // and the setting and cancle labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    //获取版本数据
    @Override
    public void getBbGxSuccess(MineSettingBean mineSettingBean) {
        // Hands the server's download URL and version code to SystemUpdate; the false flag is
        // passed unchanged to updateSystem.
        SystemUpdate systemUpdate = new SystemUpdate(this);
        UpDataData upDataData = new UpDataData();
        upDataData.setUpgrade_url(mineSettingBean.getInfo().getUploadurlX());
        upDataData.setLast_version(mineSettingBean.getInfo().getVersion_code());
        systemUpdate.updateSystem(false, upDataData);
    }

    @Override
    public void getBbGxFail(String message) {
        ToastUitl.showShort(this, message);
    }

    //获取用户数据
    @Override
    public void getMineSettingSuccess(final MineSettingBean mineSettingBean) {
        // Avatar and phone are filled only when user_info is present, and an empty phone leaves
        // the label as it was. The avatar path is appended to a fixed host prefix, with ic_topimg
        // as both placeholder and error image.
        if (mineSettingBean.getUser_info() != null) {
            GlideUtils.loadImage(MineSettingActivity.this, "http://shop-server.example" + mineSettingBean.getUser_info().getAvatar(), mine_seeting_img, null,
                    R.mipmap.ic_topimg, R.mipmap.ic_topimg);
            if (!StringUtils.isEmpty(mineSettingBean.getUser_info().getMobile())) {
                mine_seeting_tv_mobile.setText(mineSettingBean.getUser_info().getMobile());//手机号
            }
        }
        LogFxs.e("mine_code", (double) SystemUpdate.getVersionCode(this) + "");
        // Compares the server version, parsed as a double, with the installed version code: for
        // example server "12" against local 11 gives 12.0 > 11, so the label reads 待更新; an equal
        // or lower server version shows 已是最新版本.
        if (Double.valueOf(Double.parseDouble(mineSettingBean.getVersion())) > SystemUpdate.getVersionCode(this)) {
            mine_setting_tv_bbh.setText("待更新");
        } else {
            mine_setting_tv_bbh.setText("已是最新版本");
        }
        // Type "1" shows the change-password row and hides set-password, type "2" does the
        // reverse, and any other type or a missing user_info leaves both rows as they were.
        if (mineSettingBean.getUser_info() != null && mineSettingBean.getUser_info().getType().equals("1")) {
            mine_setting_ll_szpassword.setVisibility(View.GONE);
            profile_ll_xgmm.setVisibility(View.VISIBLE);
        } else if (mineSettingBean.getUser_info() != null && mineSettingBean.getUser_info().getType().equals("2")) {
            mine_setting_ll_szpassword.setVisibility(View.VISIBLE);
            profile_ll_xgmm.setVisibility(View.GONE);
        }

        // This row gets its listener only after a successful load, and each reload replaces it
        // with one that holds the newest bean.
        profile_ll_zfgl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                Bundle bundle = new Bundle();
                // Only flag "0" or "1" is copied into the bundle; any other value opens
                // ApayManageActivity with an empty bundle.
                if (mineSettingBean.getFlag().equals("0")) {
                    bundle.putString("flag", "0");
                } else if (mineSettingBean.getFlag().equals("1")) {
                    bundle.putString("flag", "1");
                }
                MineSettingActivity.this.startActivity(ApayManageActivity.class, bundle);
            }
        });
    }

    @Override
    public void getMineSettingFail(String message) {
        ToastUitl.showShort(this, message);
    }

}
