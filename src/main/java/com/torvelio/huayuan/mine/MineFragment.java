/*
 * Shows the signed-in user's account page: a header with avatar and nickname, balance, points,
 * coupon and order-count badges, and entries into the account screens. Data is loaded through the
 * presenter with the request packet for code "10017" and comes back in getMineSuccess or
 * getMineFail. Loads are started by a pull-to-refresh, by login events from EventBus, and by the
 * library reporting permission request 36 as granted. A main-thread Handler then ends the pull
 * animation, steered by two static flags. Each entry checks the login state when tapped and opens
 * the login screen when the user is signed out.
 */
package com.torvelio.huayuan.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtils;
import com.torvelio.base.refresh.PullToRefreshLayout;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.mine.bean.MineMainBean;
import com.torvelio.huayuan.mine.integralshop.IntegralShopActivity;
import com.torvelio.huayuan.mine.model.MineMainModel;
import com.torvelio.huayuan.mine.presenter.MineMainPresenter;
import com.torvelio.huayuan.mine.signIn.SignInHomeActivity;
import com.torvelio.huayuan.mine.view.MineMainView;
import com.torvelio.huayuan.order.AfterSaleActivity;
import com.torvelio.huayuan.order.MaintenanceOrderActivity;
import com.torvelio.huayuan.order.RecoveryOrderActivity;
import com.torvelio.huayuan.util.PacketUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Objects;

public class MineFragment extends BaseFragment<MineMainPresenter, MineMainModel> implements FcPermissionsCallbacks, PullToRefreshLayout.OnRefreshListener, MineMainView {
    @BindView(R.id.mine_heard_img)
    CircleImageView mine_heard_img;
    @BindView(R.id.mine_lr_setting)
    ImageView mine_lr_setting;
    @BindView(R.id.mine_tv_header_name)
    TextView mine_tv_header_name;
    @BindView(R.id.mine_tv_loginregister)
    TextView mine_tv_loginregister;
    @BindView(R.id.mine_myorder)
    LinearLayout mine_myorder;
    @BindView(R.id.mine_pullrefresh)
    PullToRefreshLayout homepagePullrefresh;
    @BindView(R.id.mine_ll_yuer)
    LinearLayout mine_ll_yuer;
    @BindView(R.id.mine_tv_money)
    TextView mine_tv_money;
    @BindView(R.id.mine_tv_integral)
    TextView mine_tv_integral;
    @BindView(R.id.mine_ll_yjfk)
    LinearLayout mine_ll_yjfk;
    @BindView(R.id.mine_ll_hsdd)
    LinearLayout mine_ll_hsdd;
    @BindView(R.id.mine_ll_mycollect)
    LinearLayout mine_ll_mycollect;
    @BindView(R.id.mine_ll_tjyj)
    LinearLayout mine_ll_tjyj;
    @BindView(R.id.mine_ll_yhq)
    LinearLayout mine_ll_yhq;
    @BindView(R.id.mine_ll_shdz)
    LinearLayout mine_ll_shdz;
    @BindView(R.id.mine_ll_wxdd)
    LinearLayout mine_ll_wxdd;
    @BindView(R.id.mine_ll_lljl)
    LinearLayout mine_ll_lljl;
    @BindView(R.id.mine_ll_phone)
    LinearLayout mine_ll_phone;
    @BindView(R.id.mine_ll_integral)
    LinearLayout mine_ll_integral;
    /**
     * Per-status order badges, filled from the five order counts in getMineSuccess. A badge is
     * hidden when its count is "0" and shown with the count text otherwise.
     */
    @BindView(R.id.mine_tv_dfk_order_sl)
    TextView mine_tv_dfk_order_sl;
    @BindView(R.id.mine_tv_dfh_order_sl)
    TextView mine_tv_dfh_order_sl;
    @BindView(R.id.mine_tv_dsh_order_sl)
    TextView mine_tv_dsh_order_sl;
    @BindView(R.id.mine_tv_dpj_order_sl)
    TextView mine_tv_dpj_order_sl;
    @BindView(R.id.mine_tv_sqsh_order_sl)
    TextView mine_tv_sqsh_order_sl;
    @BindView(R.id.mine_coupons_tv_sl)
    TextView mine_coupons_tv_sl;
    @BindView(R.id.mine_ll_order_dfk)
    LinearLayout mine_ll_order_dfk;
    @BindView(R.id.mine_ll_order_dfh)
    LinearLayout mine_ll_order_dfh;
    @BindView(R.id.mine_ll_order_dsh)
    LinearLayout mine_ll_order_dsh;
    @BindView(R.id.mine_ll_order_dpj)
    LinearLayout mine_ll_order_dpj;
    @BindView(R.id.mine_ll_order_tksh)
    LinearLayout mine_ll_order_tksh;
    /**
     * Sign-in entry, visible only while a user is logged in; initView and the login events toggle
     * it.
     */
    @BindView(R.id.tv_sign_in)
    TextView m_tv_sign_in;
    /**
     * Static flags shared by every instance of this fragment, telling the Handler whether a
     * finished load ends a refresh or a load-more. The Handler resets both to false after each
     * message.
     */
    private static boolean isRefresh = false;
    private static boolean isLoad = false;
    /**
     * Replaced by a new window on every initPopup call, so the click listeners always dismiss the
     * most recent popup.
     */
    private PopupWindow popupWindow;
    /**
     * Customer service number shown in the call popup. It starts empty, and while it is empty a
     * tap on the number shows a toast instead of dialing.
     */
    private String phonenumber = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Creates a presenter bound to this fragment as its view. setUserVisibleHint calls this
        // again each time the page becomes visible, replacing the previous presenter.
        mPresenter = new MineMainPresenter(this);
    }

    /**
     * The suppression covers the inflate call with a null root used for the custom load-more view
     * below.
     */
    @SuppressLint("InflateParams")
    @Override
    protected void initView() {
        // Every entry listener reads the login state at tap time, not from the local userLoginBiz
        // below, because the user can log in or out after initView has run.
        mine_ll_integral.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), IntegralShopActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        UserLoginBiz userLoginBiz = UserLoginBiz.getInstance(getActivity());
        homepagePullrefresh.setOnRefreshListener(this);
        // The load-more area shows an empty layout, since onLoadMore loads nothing and only ends
        // the gesture.
        homepagePullrefresh.setCustomLoadmoreView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null, false));
        // The four order-status entries open the same order list with "order_zt" set to "1" to
        // "4". The fifth status entry (tksh) opens the after-sale screen instead.
        mine_ll_order_dfk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_zt", "1");
                    startActivity(getActivity(), MineMyOrderActivity.class, bundle);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_order_dfh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_zt", "2");
                    startActivity(getActivity(), MineMyOrderActivity.class, bundle);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_order_dsh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_zt", "3");
                    startActivity(getActivity(), MineMyOrderActivity.class, bundle);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_order_dpj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_zt", "4");
                    startActivity(getActivity(), MineMyOrderActivity.class, bundle);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_order_tksh.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), AfterSaleActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_lr_setting.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineSettingActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_heard_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineInforMationActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_tv_loginregister.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineInforMationActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_yuer.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineBalanceActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_myorder.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineMyOrderActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_yjfk.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineFeedbackActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_hsdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), RecoveryOrderActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_mycollect.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineMyCollectionActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_tjyj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    // The invite page gets its URL from the disk cache under "recommend_url" and a
                    // fixed title; the value is read at tap time, not when initView runs.
                    Intent intent = new Intent(getActivity(), RecommendedPriceActivity.class);
                    intent.putExtra(RecommendedPriceActivity.INVITE_URL, CacheDiskUtils.getInstance().getString("recommend_url"));
                    intent.putExtra(RecommendedPriceActivity.INVITE_TITLE, "推荐有奖");
                    ActivityUtils.startActivity(intent);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_yhq.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), CouPonsActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_shdz.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MineManageAddressActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_wxdd.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), MaintenanceOrderActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        mine_ll_lljl.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    startActivity(getActivity(), CookiesActivity.class);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        // Passes phonenumber as it stands at tap time, so the popup shows the number from the
        // latest successful load.
        mine_ll_phone.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (UserLoginBiz.getInstance(getActivity()).detectUserLoginStatus()) {
                    initPopup(phonenumber);
                } else {
                    startActivity(getActivity(), LoginActivity.class);
                }
            }
        });
        // Not login-gated, since the sign-in button is hidden while no user is logged in.
        m_tv_sign_in.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                ActivityUtils.startActivity(SignInHomeActivity.class);
            }
        });
        // Sets the initial header state from the login status. Later changes arrive through
        // onEventMainThread.
        m_tv_sign_in.setVisibility(userLoginBiz.detectUserLoginStatus() ? View.VISIBLE : View.GONE);
        if (userLoginBiz.detectUserLoginStatus()) {
            initFuzhi();
        }
    }

    /**
     * Switches the header to its logged-in layout: hides the login/register prompt and shows the
     * nickname. The default head is set as a background, and getMineSuccess later loads the real
     * avatar into the image.
     */
    private void initFuzhi() {
        mine_heard_img.setBackgroundResource(R.mipmap.mine_nomal_head);
        mine_tv_loginregister.setVisibility(View.GONE);
        mine_tv_header_name.setVisibility(View.VISIBLE);
    }

    private void initPopup(String phonenumber) {
        // Builds a fresh popup per call. requireNonNull on the next line throws if the fragment is
        // no longer attached to an activity.
        popupWindow = new PopupWindow(getActivity());
        View vContent = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.layout_call_phone, null, false);
        // A background drawable is set so that, with outside-touchable enabled, a touch outside
        // the content dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(vContent);
        // The layout's first row is the online-service entry, the second shows the number, and the
        // back and cancel rows only dismiss.
        TextView tv_jsdj = vContent.findViewById(R.id.tv_call_huanxin);
        TextView tv_pop_one = vContent.findViewById(R.id.tv_call_phone);
        TextView tv_pop_two = vContent.findViewById(R.id.tv_call_tv_back);
        TextView tv_cancle = vContent.findViewById(R.id.tv_cancle);
        tv_jsdj.setText("在线客服");
        tv_pop_one.setText(phonenumber);
        tv_cancle.setText("取消");
        tv_pop_two.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });
        // On an empty number it only toasts and returns, leaving the popup open. Without
        // CALL_PHONE it asks for it with request code 37 and returns, so the call is placed only
        // on a later tap once permission is held. onPermissionsGranted reacts only to code 36, so
        // a grant for 37 does not dial by itself.
        tv_pop_one.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                if (StringUtils.isEmpty(phonenumber)) {
                    ToastUitl.showShort(getActivity(), "暂不支持电话拨打");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                //判断是否有权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 37);
                    return;
                }
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        // Opens the customer-service conversation only when the chat client reports an earlier
        // login; otherwise it only writes a log line. The popup is dismissed in both cases.
        tv_jsdj.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                LogFxs.e("pack_no_hx_pack", UserLoginBiz.getInstance(getActivity()).readUserInfo().getHx_username());
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    //启动会话界面
                    Intent intent = new IntentBuilder(getActivity())
                            .setServiceIMNumber("SERVICE_IM_NUMBER")
                            .build();
                    startActivity(intent);
                } else {
                    LogFxs.e("pack_no__", "");
                }
                popupWindow.dismiss();
            }
        });
        // The dismiss listener undoes the setDarkWindow(true) made right after showing, so the
        // window is restored however the popup closes.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        // The popup spans the full window and is anchored at the bottom.
        popupWindow.showAtLocation(vContent, Gravity.BOTTOM, 0, 0);
        setDarkWindow(true);
    }

    /**
     * Request code 36 covers storage write and phone-state access. When the library reports it
     * granted, onPermissionsGranted starts the page data load.
     */
    private void reQuestionPermissions() {
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 36, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
    }

    /**
     * Each time the page becomes visible it recreates the presenter and asks for the permissions
     * again. If they are granted, the page data is then reloaded through onPermissionsGranted.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            initPresenter();
            reQuestionPermissions();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Hands the system result to FcPermissions, which reports back through onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so events can arrive while the
        // view is unbound. This is why onEventMainThread checks the bound views for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handler bound to the looper of the thread that builds the fragment. Message 1 finishes the
     * current gesture with 0 and message 2 with 1, as refreshFinish when isRefresh is set and as
     * loadmoreFinish when only isLoad is set. For example, onLoadMore sets isLoad and sends 1,
     * which calls loadmoreFinish(0), and then both flags are cleared.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The null check covers messages handled after the view has been unbound.
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(0);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(0);
                        }
                    }
                    break;
                case 2:
                    if (homepagePullrefresh != null) {
                        if (isRefresh) {
                            homepagePullrefresh.refreshFinish(1);
                        } else if (isLoad) {
                            homepagePullrefresh.loadmoreFinish(1);
                        }
                    }
                    break;
            }
            isRefresh = false;
            isLoad = false;
        }
    };

    /**
     * EventBus delivers this on the main thread. LOG_IN and LOG_OUT toggle the header and sign-in
     * views and reload the data. LOGIN_SUCCESS, GO_MINE and UPDATE_NICKNAMEIMG ask for permissions
     * again and reload. USER_INTEGRAL only writes the pushed value into the points text.
     */
    public void onEventMainThread(LoginEventBean eventBean) {
        if (eventBean.getLoginStatus() == LoginEventBean.LOG_IN) {
            ToastUitl.showShort(getActivity(), "登录成功");
            // Uses the sign-in view as a marker that views are bound; the data reload below runs
            // even when they are not.
            if (m_tv_sign_in != null) {
                m_tv_sign_in.setVisibility(View.VISIBLE);
                initFuzhi();
            }
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10017", null));
            mPresenter.getMineMainData(PacketUtil.getRequestPacket(getActivity(), "10017", null));
        } else if (eventBean.getLoginStatus() == LoginEventBean.LOG_OUT) {
            if (m_tv_sign_in != null) {
                m_tv_sign_in.setVisibility(View.GONE);
                mine_heard_img.setBackgroundResource(R.mipmap.mine_nomal_head);
                mine_tv_loginregister.setVisibility(View.VISIBLE);
                mine_tv_header_name.setVisibility(View.GONE);
            }
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10017", null));
            mPresenter.getMineMainData(PacketUtil.getRequestPacket(getActivity(), "10017", null));
        }
        if (eventBean.getLoginStatus() == LoginEventBean.LOGIN_SUCCESS ||
                eventBean.getLoginStatus() == LoginEventBean.GO_MINE ||
                eventBean.getLoginStatus() == LoginEventBean.UPDATE_NICKNAMEIMG) {
            reQuestionPermissions();
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10017", null));
            mPresenter.getMineMainData(PacketUtil.getRequestPacket(getActivity(), "10017", null));
        }
        // USER_INTEGRAL takes the event value's toString directly, and does nothing when the
        // points view is not bound.
        if (eventBean.getLoginStatus() == LoginEventBean.USER_INTEGRAL) {
            if (mine_tv_integral == null) {
                return;
            }
            mine_tv_integral.setText(eventBean.getValue().toString());
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(getActivity(), msg);
    }

    /**
     * Only request 36, the storage and phone-state request, triggers a data load; results for any
     * other code are ignored here.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 36) {
            LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10017", null));
            mPresenter.getMineMainData(PacketUtil.getRequestPacket(getActivity(), "10017", null));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Lets FcPermissions check whether any denied permission was marked never-ask-again, with
        // a prompt string and settings/cancel button labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(getActivity(), getString(R.string.prompt_we_need_ps), R.string.setting, R.string.cancle, perms);
    }

    /**
     * Does not set isRefresh itself: the success and failure callbacks set it before posting to
     * the Handler, and that ends the refresh animation.
     */
    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(getActivity(), "10017", null));
        mPresenter.getMineMainData(PacketUtil.getRequestPacket(getActivity(), "10017", null));
    }

    /**
     * No data is fetched; the load-more gesture is closed at once through message 1.
     */
    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        isLoad = true;
        handler.sendEmptyMessage(1);
    }

    /**
     * Ends the gesture through message 2, passing 1 to refreshFinish. The toast uses the
     * application context, so it does not depend on the fragment being attached.
     */
    @Override
    public void getMineFail(String msg) {
        isRefresh = true;
        handler.sendEmptyMessage(2);
        ToastUitl.showShort(App.getContext(), msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getMineSuccess(MineMainBean mineMainBean) {
        isRefresh = true;
        handler.sendEmptyMessage(1);
        if (!StringUtils.isEmpty(mineMainBean.getCustomer_phone())) {
            phonenumber = mineMainBean.getCustomer_phone();
        }
        if (mineMainBean.getUser_info() != null) {
            // The avatar path is appended to a fixed base address. The default head image serves
            // as both placeholder and error image.
            GlideUtils.loadImage(getActivity(), "http://images.example" + mineMainBean.getUser_info().getAvatar(), mine_heard_img, null, R.mipmap.mine_nomal_head, R.mipmap.mine_nomal_head);
            if (!StringUtils.isEmpty(mineMainBean.getUser_info().getNickname())) {
                mine_tv_header_name.setText(mineMainBean.getUser_info().getNickname());
            } else {
                mine_tv_header_name.setText("未设置昵称");
            }
        } else {
            mine_heard_img.setImageResource(R.mipmap.mine_nomal_head);
            mine_tv_header_name.setText("未设置昵称");
        }
        // Balance falls back to "0.00" and the coupon count to "0" when the response value is
        // empty.
        if (!StringUtils.isEmpty(mineMainBean.getUser_balance())) {
            mine_tv_money.setText(mineMainBean.getUser_balance());
        } else {
            mine_tv_money.setText("0.00");
        }
        if (!StringUtils.isEmpty(mineMainBean.getCoupon_count())) {
            mine_coupons_tv_sl.setText(mineMainBean.getCoupon_count());
        } else {
            mine_coupons_tv_sl.setText("0");
        }
        // Each count is handled alone. For example, counta "3" shows the pending-payment badge
        // with "3", "0" hides it, and an empty value leaves the badge as it was after the last
        // load. When order_count is missing, all five badges are hidden.
        if (mineMainBean.getOrder_count() != null) {
            if (!StringUtils.isEmpty(mineMainBean.getOrder_count().getCounta())) {
                if (mineMainBean.getOrder_count().getCounta().equals("0")) {
                    mine_tv_dfk_order_sl.setVisibility(View.GONE);
                } else {
                    mine_tv_dfk_order_sl.setVisibility(View.VISIBLE);
                    mine_tv_dfk_order_sl.setText(mineMainBean.getOrder_count().getCounta());
                }
            }
            if (!StringUtils.isEmpty(mineMainBean.getOrder_count().getCountb())) {
                if (mineMainBean.getOrder_count().getCountb().equals("0")) {
                    mine_tv_dfh_order_sl.setVisibility(View.GONE);
                } else {
                    mine_tv_dfh_order_sl.setVisibility(View.VISIBLE);
                    mine_tv_dfh_order_sl.setText(mineMainBean.getOrder_count().getCountb());
                }
            }
            if (!StringUtils.isEmpty(mineMainBean.getOrder_count().getCountc())) {
                if (mineMainBean.getOrder_count().getCountc().equals("0")) {
                    mine_tv_dsh_order_sl.setVisibility(View.GONE);
                } else {
                    mine_tv_dsh_order_sl.setVisibility(View.VISIBLE);
                    mine_tv_dsh_order_sl.setText(mineMainBean.getOrder_count().getCountc());
                }
            }
            if (!StringUtils.isEmpty(mineMainBean.getOrder_count().getCountd())) {
                if (mineMainBean.getOrder_count().getCountd().equals("0")) {
                    mine_tv_dpj_order_sl.setVisibility(View.GONE);
                } else {
                    mine_tv_dpj_order_sl.setVisibility(View.VISIBLE);
                    mine_tv_dpj_order_sl.setText(mineMainBean.getOrder_count().getCountd());
                }
            }
            if (!StringUtils.isEmpty(mineMainBean.getOrder_count().getCounte())) {
                if (mineMainBean.getOrder_count().getCounte().equals("0")) {
                    mine_tv_sqsh_order_sl.setVisibility(View.GONE);
                } else {
                    mine_tv_sqsh_order_sl.setVisibility(View.VISIBLE);
                    mine_tv_sqsh_order_sl.setText(mineMainBean.getOrder_count().getCounte());
                }
            }
        } else {
            mine_tv_dfk_order_sl.setVisibility(View.GONE);
            mine_tv_dfh_order_sl.setVisibility(View.GONE);
            mine_tv_dsh_order_sl.setVisibility(View.GONE);
            mine_tv_dpj_order_sl.setVisibility(View.GONE);
            mine_tv_sqsh_order_sl.setVisibility(View.GONE);
        }
        // Points come from user_info and fall back to "0" when user_info is missing or the value
        // is empty.
        if (mineMainBean.getUser_info() != null && !StringUtils.isEmpty(mineMainBean.getUser_info().getIntegral())) {
            mine_tv_integral.setText(mineMainBean.getUser_info().getIntegral());
        } else {
            mine_tv_integral.setText("0");
        }
    }

    @Override
    public void showLoading(String msg) {
        // Loading feedback goes to the progress dialog of the base fragment.
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }
}
