/*
 * Hosts five main tabs (home, classification, find, shopping cart, mine) in a pager and keeps it
 * in step with a bottom tab strip. Tab clicks, login events and the back key each choose a pager
 * position, and the pager and strip are moved together through setCurrentItem and
 * controller.setSelect. initView builds the fragments, adapter and strip, registers a chat
 * connection listener that onDestroy removes, and passes the launch intent to OpenInstall for
 * wake-up data; onNewIntent does the same for later intents. The static isExit flag, together with
 * a delayed handler message, makes back on the home tab exit only when pressed twice within two
 * seconds.
 */
package com.torvelio.huayuan.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.views.MyViewPager;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.classification.ClassificationFragment;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.find.FindFragment;
import com.torvelio.huayuan.home.presenter.MainPresenter;
import com.torvelio.huayuan.home.view.MainView;
import com.torvelio.huayuan.mine.MineFragment;
import com.torvelio.huayuan.module.zxing.CaptureActivity;
import com.torvelio.huayuan.pagerbottomtabstrip.Controller;
import com.torvelio.huayuan.pagerbottomtabstrip.PagerBottomTabLayout;
import com.torvelio.huayuan.pagerbottomtabstrip.TabStripBuild;
import com.torvelio.huayuan.pagerbottomtabstrip.listener.OnTabItemSelectListener;
import com.torvelio.huayuan.shopping_cart.ShoppingCartFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements FcPermissionsCallbacks, MainView {
    @BindView(R.id.main_viewpager)
    MyViewPager mainfragment_viewpage;
    @BindView(R.id.main_bottomtab)
    PagerBottomTabLayout pagerBottomTabLayout;
    private Controller controller;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Static, so it is shared by every instance. It is true from the first back press until
     * MyHandler clears it.
     */
    private static boolean isExit = false;
    /**
     * Static nested class, so it holds no reference to the activity. Any message it receives
     * clears isExit, whatever its what value.
     */
    private static class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    }
    private MyHandler myHandler;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wakeUpAdapter != null) {
            wakeUpAdapter = null;
        }
        // Removes the listener that initView added, so the chat client singleton no longer calls
        // into this destroyed activity.
        if (mChatClientListener != null) {
            ChatClient.getInstance().removeConnectionListener(mChatClientListener);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new MainPresenter(this);
    }

    private ChatClientListener mChatClientListener;

    /**
     * Inner rather than static because onDisconnected needs MainActivity.this to log out the local
     * user.
     */
    class ChatClientListener implements ChatClient.ConnectionListener {

        @Override
        public void onConnected() {
            //这里表示连接到环信服务器
            LogFxs.e("pack_no_onC", "onConnected");
        }

        @Override
        public void onDisconnected(int errorCode) {
            //这里表示和环信服务器断开连接
            LogFxs.e("pack_no_hx", ("errorcode为" + errorCode));
            // Only code 206 ends the session; other codes are just logged. The chat logout's
            // callback ignores its result, and UserLoginBiz logout runs at once without waiting
            // for it.
            if (errorCode == 206) {
                ToastUitl.showShort(App.getContext(), "已在其他设备登录");
                ChatClient.getInstance().logout(true, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                UserLoginBiz.getInstance(MainActivity.this).logout();
            }
        }
    }

    /**
     * Both getWakeUp calls deliver here. Null or empty bind data is dropped. Otherwise the "Key"
     * field is stored in the disk cache as invite_code, overwriting any earlier code.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            //获取绑定数据
            String bindData = appData.getData();

            if (TextUtils.isEmpty(bindData)) {
                return;
            }

            //解析绑定数据
            String invite_code = JsonUtil.getJsonInfo(bindData, "Key");
            CacheDiskUtils.getInstance().put("invite_code", invite_code);

        }

    };
    private OnTabItemSelectListener listener = new OnTabItemSelectListener() {
        @Override
        public void onSelected(int index, Object tag) {
            LogFxs.i("asd", "onSelected:" + index + "   TAG: " + tag.toString());
            // Index 3 requires login. A logged-out tap opens LoginActivity and moves pager and
            // strip to tab 4. For example, tapping the cart while logged out leaves "我的" showing
            // behind the login screen. A logged-in tap falls through to default, which moves only
            // the pager.
            switch (index) {
                case 2:
                    mainfragment_viewpage.setCurrentItem(2, false);
                    controller.setSelect(2);
                    break;
                case 3:
                    if (!UserLoginBiz.getInstance(MainActivity.this).detectUserLoginStatus()) {
                        startActivity(LoginActivity.class);
                        mainfragment_viewpage.setCurrentItem(4, false);
                        controller.setSelect(4);
                        break;
                    }
                    // logged in: fall through and show the selected tab
                default:
                    mainfragment_viewpage.setCurrentItem(index, false);
                    break;
            }
        }

        @Override
        public void onRepeatClick(int index, Object tag) {
            LogFxs.i("asd", "onRepeatClick:" + index + "   TAG: " + tag.toString());
        }
    };

    @Override
    public void initView() {
        myHandler = new MyHandler();
        mChatClientListener = new ChatClientListener();
        ChatClient.getInstance().addConnectionListener(mChatClientListener);
        disableSwipeBack();
        // The order of these adds fixes the tab indices (0 to 4) that every setCurrentItem and
        // setSelect call in this class relies on.
        mFragments.add(new HomePageFragment());
        mFragments.add(new ClassificationFragment());
        mFragments.add(new FindFragment());
        mFragments.add(new ShoppingCartFragment());
        mFragments.add(new MineFragment());

        // getItem hands back the prebuilt instances instead of creating new ones, so each position
        // always maps to the same fragment object.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mainfragment_viewpage.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all five pages attached while switching tabs.
        mainfragment_viewpage.setOffscreenPageLimit(mFragments.size());
        mainfragment_viewpage.setScrollble(false);
        mainfragment_viewpage.setCurrentItem(0, false);
        BottomTabTest();
        // Reads wake-up data from the launching intent; onNewIntent covers intents that arrive
        // while this activity already exists.
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
        // needInstall defaults to true, so getInstall runs on the first launch and the apply()
        // write stops it on later launches. Its onInstall body is empty, so the install data is
        // not used.
        SharedPreferences sp = getSharedPreferences("openinstalldemo", MODE_PRIVATE);
        final boolean needInstall = sp.getBoolean("needInstall", true);
        if (needInstall) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                }
            });

            sp.edit().putBoolean("needInstall", false).apply();
        }
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }
    /**
     * Builds one strip item per index from three parallel arrays. The loop is bounded by
     * selectedIconItems.length, so all three arrays must have the same length. The controller is
     * kept in a field because the tab listener and onEventMainThread call setSelect on it.
     */
    private void BottomTabTest() {
        pagerBottomTabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        int[] normalIconItems = {
                R.mipmap.main_home_no_select,
                R.mipmap.main_type_no_select,
                R.mipmap.main_find_no_select,
                R.mipmap.main_pay_no_select,
                R.mipmap.main_mine_no_select};
        String[] text = {"首页", "分类", "发现", "购物车", "我的"};
        int[] selectedIconItems = {
                R.mipmap.main_home_no_select,
                R.mipmap.main_type_no_select,
                R.mipmap.main_find_no_select,
                R.mipmap.main_pay_no_select,
                R.mipmap.main_mine_no_select,};
        TabStripBuild builder = pagerBottomTabLayout.builder();
        for (int i = 0; i < selectedIconItems.length; i++) {
            builder.addTabItem(normalIconItems[i], selectedIconItems[i], text[i], ContextCompat.getColor(this, R.color.blue_ligtk_color));
        }
        controller = builder.build();
        controller.addTabItemClickListener(listener);
    }

    /**
     * First press sets the flag, shows a toast and schedules the reset 2000 ms later. A second
     * press before the reset resets CaptureActivity.Updata, then finishes with the exit animation.
     * Presses at 0 s and 1.5 s exit; presses at 0 s and 2.5 s show the toast again.
     */
    private void exit() {
        if (!isExit) {
            isExit = true;
            ToastUitl.showShort(App.getContext(), R.string.exit_str);
            // 利用handler延迟发送更改状态信息
            myHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            CaptureActivity.Updata = 0;
            finish();
            fininshActivityAnim();
        }
    }

    /**
     * Maps status codes to tabs: 21 to 4, 18 to 3, 4 to 1 and 3 to 0. Any other code is ignored.
     * Pager and strip are always moved together so they stay in sync.
     */
    public void onEventMainThread(LoginEventBean loginstate) {
        switch (loginstate.getLoginStatus()) {
            case 21:
                mainfragment_viewpage.setCurrentItem(4, false);
                controller.setSelect(4);
                break;
            case 18:
                mainfragment_viewpage.setCurrentItem(3, false);
                controller.setSelect(3);
                break;
            case 4:
                mainfragment_viewpage.setCurrentItem(1, false);
                controller.setSelect(1);
                break;
            case 3:
                mainfragment_viewpage.setCurrentItem(0, false);
                controller.setSelect(0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on any tab except 0 posts a status-3 LoginEventBean, which onEventMainThread turns
        // into a jump to the home tab. Only on tab 0 does back reach the double-press exit. Back
        // is always consumed; other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mainfragment_viewpage.getCurrentItem() != 0) {
                de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean((byte) 3));
            } else
                onBackPressed();
            return true;
        }
        return false;
    }

    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 100;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 is handled, and only the first grant result is checked. A denial
        // shows a long toast asking the user to grant the permission.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                // Permission request was denied.
                Toast.makeText(this, "为了更好的体验APP，请授予相关权限", Toast.LENGTH_LONG).show();
            }
        }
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

    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
