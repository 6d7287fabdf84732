/*
 * Runs the splash screen. Each time the activity resumes, it checks four runtime permissions. If
 * any is missing, it opens a HiPermission request dialog. Once all are granted, it goes full
 * screen and starts a two-second MyTimer whose finish opens MainActivity and closes this screen.
 * onCreate must create the permission checker before onResume uses it, and onDestroy cancels the
 * timer so a destroyed screen cannot launch MainActivity.
 */
package com.torvelio.huayuan.home;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.utils.FixInputMethodMemory;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.widgets.PermissionsChecker;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class WelcomePageActivity extends BaseActivity {
    private static final String TAG = "MainActivity";

    /**
     * Permission names as plain strings. Only the four listed in PERMISSIONS are checked and
     * requested here.
     */
    public static final String PERMISSION_SMS = "android.permission.READ_SMS";
    public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERMISSION_ACCESS_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
    public static final String PERMISSION_ACCESS_FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERMISSION_WRITE_CALENDAR = "android.permission.WRITE_CALENDAR";
    public static final String PERMISSION_CALL_PHONE = "android.permission.CALL_PHONE";
    public static final String PERMISSION_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERMISSION_CAMERA = "android.permission.CAMERA";
    public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERMISSION_GET_ACCOUNTS = "android.permission.GET_ACCOUNTS";
    public static final String PERMISSION_BODY_SENSORS = "android.permission.BODY_SENSORS";
    /**
     * The set checked in onResume. getQuanxi requests the same four, each with a label and an
     * icon.
     */
    static final String[] PERMISSIONS = new String[]{ PERMISSION_READ_PHONE_STATE,PERMISSION_CAMERA,PERMISSION_ACCESS_FINE_LOCATION,PERMISSION_WRITE_EXTERNAL_STORAGE};

    @BindView(R.id.welcome_page_img)
    ImageView welcome_page_img;

    private PermissionsChecker mPermissionsChecker;
    private boolean isSplash;
    /**
     * The last timer started from onResume, kept so onDestroy can cancel it.
     */
    private MyTimer myTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_page;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in initView so that it exists before the first onResume reads
        // it.
        mPermissionsChecker = new PermissionsChecker(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != myTimer)
            myTimer.cancel();
        FixInputMethodMemory.fixFocusedViewLeak(this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to FcPermissions after the base class has seen it.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again whenever the activity returns to the front, for example after a
        // system permission dialog closes. The check therefore repeats, and the timer starts only
        // once nothing is missing.
        if (mPermissionsChecker.lacksPermissions(PERMISSIONS) || mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            getQuanxi();
        }else{
                    // Full screen and no swipe-back are set only on this path, so while
                    // permissions are missing the dialog shows over the normal window.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    disableSwipeBack();
                    // Runs 2 * 1000 ms in total with a tick every 1000 ms. onTick does nothing, so
                    // only the finish has an effect.
                    myTimer = new MyTimer(2 * 1000, 1 * 1000);
                    myTimer.start();
        }

    }

    private class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            // Opens MainActivity and then finishes, so pressing Back in MainActivity does not
            // return to the splash screen.
            startActivity(MainActivity.class);
            finish();


        }

    }


    /**
     * Builds the permission dialog with a title, a message, two styles and one item per
     * permission. The callbacks only log and show toasts, and none of them starts the timer. The
     * timer starts on a later onResume once the checker finds nothing missing.
     */
    private void getQuanxi() {
        List<PermissionItem> permissonItems = new ArrayList<PermissionItem>();
        permissonItems.add(new PermissionItem(PERMISSION_READ_PHONE_STATE, "电话权限", R.drawable.permission_phone));
        permissonItems.add(new PermissionItem(PERMISSION_ACCESS_FINE_LOCATION, "位置信息", R.drawable.permission_location));
        permissonItems.add(new PermissionItem(PERMISSION_CAMERA, "拍摄照片", R.drawable.permission_camera));
        permissonItems.add(new PermissionItem(PERMISSION_WRITE_EXTERNAL_STORAGE, "文件内容", R.drawable.permission_storage));

        HiPermission.create(this)
                .title("亲爱的用户")
                .permissions(permissonItems)
                .msg("为了您能正常使用此款软件\n 请允许获取以下权限")
                .animStyle(R.style.PermissionAnimScale)
                .style(R.style.PermissionDefaultBlueStyle)
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        LogFxs.i(TAG, "onClose");
                        Toast.makeText(App.getContext(), "用户关闭权限申请", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFinish() {
                        Toast.makeText(App.getContext(), "权限申请完成", Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        LogFxs.i(TAG, "onDeny");

                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        LogFxs.i(TAG, "onGuarantee");
                    }
                });

    }

}
