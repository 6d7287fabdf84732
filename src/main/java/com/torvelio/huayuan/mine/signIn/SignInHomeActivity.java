/*
 * Shows the sign-in and points screen. On start it requests the screen data through the presenter,
 * and getSignInHomeSuc fills the totals, the horizontal row of recent sign-in days, the reward
 * rows and the button and switch states from the returned bean. That bean, kept in
 * mSignInHomeBean, is the state most click handlers and dialogs read, so the rule dialog, share
 * and reward actions do nothing before it arrives. Sign-in, reward claims and the remind switch
 * each send a request through the presenter, and the success callbacks open showSuccessDialog,
 * which adds the earned points to the shown totals and updates the bean and buttons. Sharing opens
 * a popup that sends a web page link to WeChat or QQ using share text from the bean, and a later
 * LoginEventBean with status 107 asks for the share reward.
 */
package com.torvelio.huayuan.mine.signIn;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.LoginActivity;
import com.torvelio.huayuan.mine.RecommendedPriceActivity;
import com.torvelio.huayuan.mine.bean.ShareBean;
import com.torvelio.huayuan.mine.bean.SignInBean;
import com.torvelio.huayuan.mine.bean.SignInHomeBean;
import com.torvelio.huayuan.mine.integralshop.IntegralDetailsActivity;
import com.torvelio.huayuan.mine.signIn.presenter.SignInHomePresenter;
import com.torvelio.huayuan.mine.signIn.presenter.SignInHomeView;
import com.torvelio.huayuan.util.BitmapUtils;
import com.torvelio.huayuan.util.OkHttpUtil;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.wxapi.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: the presenter calls back showLoading, stopLoading and the Suc and
 * Fail methods, and this class turns them into screen changes and success dialogs.
 */
public class SignInHomeActivity extends BaseActivity<SignInHomePresenter> implements SignInHomeView {

    private String TAG = SignInHomeActivity.class.getSimpleName();
    /**
     * WeChat app id passed to WXAPIFactory in initView; the same api object sends every WeChat
     * share.
     */
    public static final String APP_ID = "WECHAT_APP_ID";
    @BindView(R.id.toolbar_img)
    ImageView m_toolbar_img;
    @BindView(R.id.tv_more_integral)
    TextView m_tv_more_integral;
    @BindView(R.id.hsv_signinfo)
    HorizontalScrollView m_hsv_signinfo;
    @BindView(R.id.btn_goshop)
    Button m_btn_goshop;
    @BindView(R.id.btn_invite)
    Button m_btn_invite;
    @BindView(R.id.btn_share)
    Button m_btn_share;
    @BindView(R.id.btn_reward)
    Button m_btn_reward;
    @BindView(R.id.iv_regular)
    ImageView m_iv_regular;
    @BindView(R.id.tv_right)
    TextView m_tv_right;
    @BindView(R.id.ll_content)
    LinearLayout m_ll_content;
    @BindView(R.id.ll_sign)
    LinearLayout m_ll_sign;
    @BindView(R.id.ll_no_sign)
    LinearLayout m_ll_no_sign;
    @BindView(R.id.ll_signinfo)
    LinearLayout m_ll_signinfo;
    @BindView(R.id.tv_invite_detail)
    TextView m_tv_invite_detail;
    @BindView(R.id.tv_shopping_detail)
    TextView m_tv_shopping_detail;
    @BindView(R.id.tv_continuous_tips)
    TextView m_tv_continuous_tips;
    @BindView(R.id.tv_continuous_sign)
    TextView m_tv_continuous_sign;
    @BindView(R.id.tv_account_score)
    TextView m_tv_account_score;
    @BindView(R.id.tv_today_score)
    TextView m_tv_today_score;
    @BindView(R.id.tv_shopping_score)
    TextView m_tv_shopping_score;
    @BindView(R.id.tv_invite_score)
    TextView m_tv_invite_score;
    @BindView(R.id.tv_share_score)
    TextView m_tv_share_score;
    @BindView(R.id.tv_login_score)
    TextView m_tv_login_score;
    @BindView(R.id.tv_remind_score)
    TextView m_tv_remind_score;
    @BindView(R.id.switch_remind)
    Switch m_switch_remind;

    /**
     * Remind flag read from the disk cache in initView, where 1 means on; it only sets the switch
     * until server data arrives.
     */
    private int sign_remind;
    /**
     * Disk cache key for the remind flag: showSuccessDialog writes "1" under it when the remind
     * reward succeeds, and initView reads it on the next start.
     */
    public static final String SIGN_REMIND = "sign_remind";
    public static final String SIGN_IN_TIME = "sign_remind_time";
    /**
     * Set after the first centering scroll of the sign-in row, so later layout passes and reloads
     * do not scroll the row again.
     */
    private boolean isSlide = false;
    private Tencent mTencent;
    private IWXAPI api;
    private static final int THUMB_SIZE = 150;
    /**
     * Last screen data from getSignInHomeSuc, null until the first successful load. Handlers that
     * depend on it return early while it is null, and local changes such as claimed rewards and
     * the remind status are written back into it.
     */
    private SignInHomeBean mSignInHomeBean;
    /**
     * Created on the first share and reused afterwards; its content view is inflated again on each
     * open.
     */
    PopupWindow popupWindow;
    /**
     * icons and names are read together by index, so both arrays must keep the same order and
     * length; share grid positions 0 to 3 follow that order.
     */
    private int[] icons = {R.mipmap.share_wx, R.mipmap.share_qq, R.mipmap.share_pyq, R.mipmap.share_qqkj};
    private String[] names = {"微信", "QQ", "微信朋友圈", "QQ空间"};
    private List<ShareBean> eventList = new ArrayList<>();
    // QQ share type: 1 default, 5 image only
    private int shareType = 1;
    /**
     * cflag value sent in initSHare; reset to zero before each pick so a flag from an earlier
     * choice does not carry over.
     */
    private int mExtarFlag = 0x00;
    /**
     * WeChat target scene: chat session by default, timeline for the third grid entry.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * title and desc are defaults that initPopup replaces with the server share text before any
     * share is sent.
     */
    private String title = "示例商店";
    private String desc = "买手机，数码产品，家用电器上示例家电铺！卖电器、卖手机，就来示例家电铺！变废为宝，快速卖钱！示例家电铺专注于电子垃圾回收，结合新品销售，以高额的回收价格抵扣购买新品家电，覆盖10多个品类，为用户提供高价、安全、便捷的一站式购买及回收服务。购买新品家电超低价格，高价回收，全民环保，推动电子产品回收再利用，为环保事业做贡献。";
    /**
     * Filled from the server share info in initPopup; used as the link on both platforms and as
     * the QQ image.
     */
    private String shareUrl = "";
    private String shareImg = "";
    public static String INVITE_URL = "invate_url";
    public static String INVITE_TITLE = "invate_title";

    @Override
    public int getLayoutId() {
        return R.layout.activity_signin_home;
    }

    @Override
    public void initPresenter() {
        mPresenter = new SignInHomePresenter(this);
    }

    @Override
    public void initView() {
        // Both share clients are created here, ahead of the share popup that uses them.
        mTencent = Tencent.createInstance("QQ_APP_ID", App.getContext());
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // Each view gets its own listener instance. MyOnClickListener dispatches on the view id,
        // so a new clickable view also needs a case there.
        m_btn_goshop.setOnClickListener(new MyOnClickListener());
        m_btn_invite.setOnClickListener(new MyOnClickListener());
        m_btn_share.setOnClickListener(new MyOnClickListener());
        m_btn_reward.setOnClickListener(new MyOnClickListener());
        m_toolbar_img.setOnClickListener(new MyOnClickListener());
        m_tv_right.setOnClickListener(new MyOnClickListener());
        m_iv_regular.setOnClickListener(new MyOnClickListener());
        m_ll_no_sign.setOnClickListener(new MyOnClickListener());
        // The initial switch state comes from the locally cached flag; getSignInHomeSuc later
        // replaces it with the server status.
        sign_remind = Integer.valueOf(CacheDiskUtils.getInstance().getString(SIGN_REMIND));
        m_switch_remind.setChecked(sign_remind == 1 ? true : false);
        // Loads the screen data; the result arrives in getSignInHomeSuc or getSignInHomeFail.
        mPresenter.getSignInHomeData(PacketUtil.getRequestPacket(App.getContext(), "30042", null), true);
        LogFxs.i(TAG, "package data" + PacketUtil.getRequestPacket(App.getContext(), "30042", null));
    }

    /**
     * Routes every tap on this screen by view id; safeClick is the method that runs on a click.
     */
    class MyOnClickListener extends SafeClickListener {
        @Override
        public void safeClick(View view) {
            switch (view.getId()) {
                case R.id.tv_right:
                    ActivityUtils.startActivity(IntegralDetailsActivity.class);
                    break;
                case R.id.toolbar_img:
                    SignInHomeActivity.this.finish();
                    break;
                case R.id.iv_regular:
                    showRegularDialog();
                    break;
                // Tapping the not-signed-in block sends the sign-in request; success comes back in
                // signinSuc.
                case R.id.ll_no_sign:
                    LogFxs.i(TAG,"request data"+PacketUtil.getRequestPacket(App.getContext(), "30043",null));
                    mPresenter.signIn(PacketUtil.getRequestPacket(App.getContext(), "30043",null));
                    break;
                case R.id.btn_goshop:
                    //点击购物按钮，关闭webviewActivity,回到主界面，切换到购物的tab
                    de.greenrobot.event.EventBus.getDefault().post(new LoginEventBean((byte) 3));
                    finish();
                    break;
                // Logged-out users are sent to login. Logged-in users open the invite page only
                // when the data holds an invite URL; otherwise the tap does nothing.
                case R.id.btn_invite:
                    if (!UserLoginBiz.getInstance(SignInHomeActivity.this).detectUserLoginStatus()) {
                        ActivityUtils.startActivity(LoginActivity.class);
                        break;
                    } else {
                        if (mSignInHomeBean == null || TextUtils.isEmpty(mSignInHomeBean.getTuijian_url()))
                            return;
                        Intent intent = new Intent(SignInHomeActivity.this, RecommendedPriceActivity.class);
                        intent.putExtra(RecommendedPriceActivity.INVITE_URL, mSignInHomeBean.getTuijian_url());
                        intent.putExtra(RecommendedPriceActivity.INVITE_TITLE, "邀请好友");
                        ActivityUtils.startActivity(intent);
                    }
                    break;
                // Share status 0 opens the share popup and 1 asks for the share reward. Any other
                // value, such as 2 for done, does nothing.
                case R.id.btn_share:
                    if (mSignInHomeBean == null) break;
                    if (mSignInHomeBean.getShare_status() == 0) {
                        initPopup();
                    } else if (mSignInHomeBean.getShare_status() == 1) {
                        mPresenter.getRewardShare(PacketUtil.getRequestPacket(App.getContext(), "30044", null));
                    }
                    break;
                // The reward request is sent only while first_login_receive is 0; once it is
                // claimed (1), taps are ignored.
                case R.id.btn_reward:
                    if (mSignInHomeBean == null) return;
                    if (mSignInHomeBean.getFirst_login_receive() == 0) {//未领取
                        mPresenter.loginReward(PacketUtil.getRequestPacket(App.getContext(), "30046",null));
                    }
                    break;
            }
        }
    }

    /**
     * 规则弹窗
     */
    private void showRegularDialog() {
        if (mSignInHomeBean == null) return;
        final Dialog dialog = new Dialog(this,R.style.signin_regular_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_signin_home_regular, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        dialog.setContentView(view);
        // Stretches the dialog to the full screen width: the window attributes are read, changed
        // and applied again with setAttributes.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        int widthPixel = App.getContext().getResources().getDisplayMetrics().widthPixels;
        attr.width = widthPixel;
        dialog.getWindow().setAttributes(attr);
        String baseCss ="<html><head><style type='text/css'>img{width:100% !important;height:auto !important}body,div,td,th{font-size: 1em;line-height: 1.3em;}</style>";
        String meta = "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> </head><body >";
        String last = "</body></html>";
        // The rule text is unescaped into the body of a page whose CSS fits images to the dialog
        // width. The dialog is not shown if the screen data has not loaded yet.
        String resultStr = baseCss+meta+ StringUtils.htmlEscapeCharsToString(mSignInHomeBean.getIntegral_rule())+last;
        ((BridgeWebView)view.findViewById(R.id.webview)).loadData(resultStr, "text/html; charset=UTF-8", null);
        dialog.show();
        // Closing cancels the dialog; no other state is kept for it.
        iv_close.setOnClickListener(v -> {
            if (dialog != null) dialog.cancel();
        });
    }

    /**
     * 成功弹窗
     */
    private void showSuccessDialog(int type) {
        // type selects the background and which bean value is credited: 1 sign-in, 2 new-user
        // reward, 3 remind reward, 4 share reward. Types 2 and 3 also mark the bean as claimed,
        // and types 2 and 4 switch their button to the finished look.
        final Dialog dialog = new Dialog(this,R.style.signin_regular_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_signin_success, null);
        LinearLayout ll_bg = (LinearLayout) view.findViewById(R.id.ll_bg);
        TextView tv_score = (TextView) view.findViewById(R.id.tv_score);
        // Stays 0 for sign-in, so the two refreshInfo calls leave the totals unchanged in that
        // case.
        int score=0;
        switch (type){
            case 1://签到成功
                ll_bg.setBackground(ContextCompat.getDrawable(this, R.mipmap.signin_signin_succes));
                break;
            case 2://注册活动领取成功
                ll_bg.setBackground(ContextCompat.getDrawable(this, R.mipmap.signin_receive_success));
                score = mSignInHomeBean.getNew_user_fuli();
                mSignInHomeBean.setFirst_login_receive(1);
                switchBtnRewardStatus(1);
                break;
            case 3://签到提醒领取成功
                ll_bg.setBackground(ContextCompat.getDrawable(this, R.mipmap.signin_receive_success));
                score = mSignInHomeBean.getSign_remind_integral();
                mSignInHomeBean.setSing_remind_status(1);
                // Cached so that the next start of the screen shows the switch on before the
                // server data arrives.
                CacheDiskUtils.getInstance().put(SIGN_REMIND,"1");
                break;
            case 4://分享奖励领取成功
                ll_bg.setBackground(ContextCompat.getDrawable(this, R.mipmap.signin_share_success));
                score = mSignInHomeBean.getShare_integral();
                switchBtnShareStatus(2);
                break;
        }
        // Adds the reward to the shown today and account totals; for example, an account of 120
        // with a share reward of 10 shows 130.
        refreshInfo(m_tv_today_score,score);
        refreshInfo(m_tv_account_score,score);
        String stringTip = "恭喜您成功获得\n"+score+"积分";
        // Sign-in uses the text built in signinSuc, which may read like 5+3, instead of a single
        // number.
        if(type==1) stringTip = "恭喜您成功获得\n"+mSignInHomeBean.getSignin_integral()+"积分";
        SpannableString str3 = new SpannableString(stringTip);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#685fa1"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#d96c2e"));
        // The prefix is 8 characters, seven plus the newline, so it is colored from 0 to 8 and the
        // number from 8 on. A score of 20 spans 8 to 10, and a sign-in text of 5+3 spans 8 to 11.
        str3.setSpan(foregroundColorSpan1, 0, ("恭喜您成功获得\n").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(type==1){
            str3.setSpan(foregroundColorSpan2, ("恭喜您成功获得\n").length(), ("恭喜您成功获得\n").length()+(""+mSignInHomeBean.getSignin_integral()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            str3.setSpan(foregroundColorSpan2, ("恭喜您成功获得\n").length(), ("恭喜您成功获得\n").length()+(score+"").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The same range as the number color is enlarged to 30sp, converted to pixels because
        // AbsoluteSizeSpan takes pixels here.
        AbsoluteSizeSpan AbsoluteSizeSpanSp = new AbsoluteSizeSpan(DisplayUtil.sp2px(this, 30));
        if(type==1){
            str3.setSpan(AbsoluteSizeSpanSp, ("恭喜您成功获得\n").length(), ("恭喜您成功获得\n").length()+(""+mSignInHomeBean.getSignin_integral()).length(),   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            str3.setSpan(AbsoluteSizeSpanSp, ("恭喜您成功获得\n").length(), ("恭喜您成功获得\n").length()+(score+"").length(),   Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv_score.setText(str3);
        dialog.setContentView(view);
        // Full-width dialog, sized the same way as the rule dialog.
        WindowManager.LayoutParams attr = dialog.getWindow().getAttributes();
        int widthPixel = App.getContext().getResources().getDisplayMetrics().widthPixels;
        attr.width = widthPixel;
        dialog.getWindow().setAttributes(attr);
        dialog.show();
    }

    /**
     * Status 1 shows the gray claimed look and label; any other value shows the orange claim
     * button.
     */
    private void switchBtnRewardStatus(int status){
        m_btn_reward.setBackgroundResource(status==1?R.drawable.signin_corner_b5b5b5_solid_selector:R.drawable.signin_corner_fd5c00_solid_selector);
        m_btn_reward.setTextColor(ContextCompat.getColor(this, R.color.white));
        m_btn_reward.setText(status==1?"已领取":"领取");
    }

    /**
     * Status 1 uses the solid orange button with white text and the others use the outlined orange
     * one; status 2 then overrides that with the gray solid look. Values other than 0, 1 and 2
     * keep the current label.
     */
    private void switchBtnShareStatus(int status){
        //背景
        m_btn_share.setBackgroundResource(status==1?R.drawable.signin_corner_fd5c00_solid_selector:R.drawable.signin_corner_fd5c00_stroke_selector);
        //颜色
        m_btn_share.setTextColor(status==1? ContextCompat.getColor(this, R.color.white): ContextCompat.getColor(this, R.color.color_fd5c00));
        switch (status){
            case 0:
                m_btn_share.setText("去分享");
                break;
            case 1:
                m_btn_share.setText("领取");
                break;
            case 2:
                m_btn_share.setBackgroundResource(R.drawable.signin_corner_b5b5b5_solid_selector);
                m_btn_share.setTextColor( ContextCompat.getColor(this, R.color.white));
                m_btn_share.setText("已完成");
                break;
        }
    }

    @Override
    public void showLoading(String title) {
        startProgressDialog(title);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * Fills the whole screen from server data and keeps the bean for later handlers. A null result
     * leaves the screen and the stored bean unchanged.
     */
    @Override
    public void getSignInHomeSuc(SignInHomeBean signInHomeBean) {
        if(signInHomeBean==null) return;
        mSignInHomeBean = signInHomeBean;
        m_tv_today_score.setText(signInHomeBean.getToday_integral() + "");
        m_tv_account_score.setText(signInHomeBean.getIntegral() + "");
        m_tv_continuous_sign.setText(signInHomeBean.getContinuous_sign() + "天");
        m_tv_more_integral.setText(signInHomeBean.getCan_extra_integral_day());
        // is_sign 0 shows the tap-to-sign block; any other value shows the signed block.
        if (signInHomeBean.getIs_sign() == 0) {//未签到
            m_ll_sign.setVisibility(View.GONE);
            m_ll_no_sign.setVisibility(View.VISIBLE);
        } else {
            m_ll_sign.setVisibility(View.VISIBLE);
            m_ll_no_sign.setVisibility(View.GONE);
        }
        // The day row is rebuilt from scratch on every load, so reloading does not duplicate
        // entries.
        m_ll_signinfo.removeAllViews();
        if (signInHomeBean.getSign_info() != null && !signInHomeBean.getSign_info().isEmpty()) {
            for (int i = 0; i < signInHomeBean.getSign_info().size(); i++) {
                SignInHomeBean.SignInfoBean signInfoBean = signInHomeBean.getSign_info().get(i);
                View signinfo = getLayoutInflater().inflate(R.layout.signin_home_info, null);
                ImageView iv_sign = (ImageView) signinfo.findViewById(R.id.iv_sign);
                TextView tv_sign_date = (TextView) signinfo.findViewById(R.id.tv_sign_date);
                LinearLayout ll_sign_divider = (LinearLayout) signinfo.findViewById(R.id.ll_sign_divider);
                tv_sign_date.setText(signInfoBean.getDate());
                // Hides the divider only after the last day.
                ll_sign_divider.setVisibility(i == signInHomeBean.getSign_info().size() - 1 ? View.GONE : View.VISIBLE);
                iv_sign.setImageResource(BitmapUtils.getResource("signin_icon_status0") + (signInfoBean.getStatus()));
                m_ll_signinfo.addView(signinfo);
            }

            // Waits for a layout pass, when the row has its measured width, and then scrolls the
            // row so its middle lies under the middle of the visible area.
            m_hsv_signinfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isSlide == false) {
                        // The listener removes itself on its first call, and isSlide keeps later
                        // listeners from scrolling again.
                        m_hsv_signinfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) m_hsv_signinfo.getLayoutParams();
                        // The visible width is the screen width minus the scroll view margins.
                        // With a 1080 px screen, margins of 30 and a row 1400 px wide, half is 510
                        // and the scroll is 700 - 510 = 190 px. A row narrower than the view gives
                        // a negative value, which the scroll view clamps at its start.
                        int distance = getResources().getDisplayMetrics().widthPixels - lp.leftMargin - lp.rightMargin;
                        int half = distance / 2;
                        LinearLayout linearLayout = (LinearLayout) m_hsv_signinfo.getChildAt(0);
                        int itemWidth = linearLayout.getMeasuredWidth();
                        int scrollDistance = (itemWidth/2) - half ;
                        m_hsv_signinfo.scrollBy(scrollDistance, 0);
                        isSlide = true;
                    }
                }
            });
        }

        m_tv_shopping_detail.setText("每消费1元领取" + signInHomeBean.getShop_integral() + "积分");
        m_tv_shopping_score.setText("+" + signInHomeBean.getShop_integral());
        m_tv_invite_detail.setText("每邀请一名好友下载示例商店，\n你与好友均可获得" + signInHomeBean.getInvite_friend_integral() + "积分");
        m_tv_invite_score.setText("+" + signInHomeBean.getInvite_friend_integral());
        m_tv_share_score.setText("+" + signInHomeBean.getShare_integral());
        m_tv_login_score.setText("+" + signInHomeBean.getNew_user_fuli());
        m_tv_remind_score.setText("+" + signInHomeBean.getSign_remind_integral());
        //注册奖励按钮(0 未领取 1已领取)
        switchBtnRewardStatus(signInHomeBean.getFirst_login_receive());
        //分享按钮(0 去分享 1 可领取 2 已完成)
        switchBtnShareStatus(signInHomeBean.getShare_status());

        //签到提醒
        m_switch_remind.setChecked(signInHomeBean.getSing_remind_status()==1?true:false);
        // The listener is attached after the checked state is applied, so that setChecked sends no
        // request. When is_first_remind is 1, a toggle sends nothing here. Otherwise turning the
        // switch on sends the remind request and turning it off sends none; onPause still compares
        // the switch with the stored status.
        m_switch_remind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            m_switch_remind.setChecked(isChecked);
            if(signInHomeBean.getIs_first_remind()==1) return;
            if(isChecked){
                mPresenter.openSignInRemind(PacketUtil.getRequestPacket(App.getContext(), "30045", null));
            }
        });
    }

    @Override
    public void signinSuc(SignInBean bean) {
        // Builds the sign-in reward text from the base points, with the extra points after a plus
        // sign when there are any: 5 and 3 give 5+3, and 5 and 0 give 5.
        if(mSignInHomeBean!=null) mSignInHomeBean.setSignin_integral(bean.getExtra_integral()>0?(bean.getGet_integral()+"+"+bean.getExtra_integral()):(bean.getGet_integral()+""));
        showSuccessDialog(1);
    }

    @Override
    public void signinFail(String fail) {

    }

    @Override
    public void operationSuc(int type) {
        // The type from the presenter is passed through unchanged and picks the dialog variant.
        showSuccessDialog(type);
    }

    @Override
    public void operationFail(String fail) {
        ToastUitl.showShort(App.getContext(), fail);
    }

    @Override
    public void getSignInHomeFail(String failReason) {
        ToastUitl.showShort(App.getContext(), failReason);
    }

    /**
     * Copies the server share texts over the defaults before building the popup, so both share
     * paths send the latest values. Without share info the popup is not shown.
     */
    public void initPopup() {
        if(mSignInHomeBean!=null){
            if(mSignInHomeBean==null || mSignInHomeBean.getShare_info()==null) return;
            title = mSignInHomeBean.getShare_info().getRand_title();
            desc = mSignInHomeBean.getShare_info().getRand_desc();
            shareUrl = mSignInHomeBean.getShare_info().getShare_url();
            shareImg = mSignInHomeBean.getShare_info().getShare_img();
            if (popupWindow == null) {
                popupWindow = new PopupWindow(this);
            }
            // A fresh content view each time, with its own adapter and listeners bound below.
            View view = getLayoutInflater().inflate(R.layout.dialog_share, null, false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(R.style.__picker_mystyle);
            popupWindow.setFocusable(true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setContentView(view);
            GridView dialog_share_grid = (GridView) view.findViewById(R.id.dialog_share_grid);
            TextView dialog_share_tv_qx = (TextView) view.findViewById(R.id.dialog_share_tv_qx);
            FrameLayout dialog_share_fr = (FrameLayout) view.findViewById(R.id.dialog_share_fr);
            dialog_share_fr.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // Cleared first because the list is a field reused on every open.
            eventList.clear();
            for (int i = 0; i < icons.length; i++) {
                ShareBean b = new ShareBean();
                b.setTitle(names[i]);
                b.setImg(icons[i]);
                eventList.add(b);
            }
            dialog_share_grid.setAdapter(new CommonAdapter<ShareBean>(this, eventList, R.layout.share_grid_item) {
                @SuppressLint("SetTextI18n")
                @Override
                public void convert(ViewHolder helper, ShareBean item) {
                    ImageView share_grid_icon = helper.getView(R.id.share_grid_icon);
                    TextView share_grid_name = helper.getView(R.id.share_grid_name);
                    share_grid_icon.setImageResource(item.getImg());
                    share_grid_name.setText(item.getTitle() + "");
                }
            });

            dialog_share_grid.setOnItemClickListener(new OnItemSafeClickListener() {
                @Override
                public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                    // Flag and scene go back to their defaults before each pick. Positions follow
                    // the order of names and icons: WeChat chat, QQ, WeChat timeline, QQ zone.
                    mExtarFlag = 0x00;
                    mTargetScene = SendMessageToWX.Req.WXSceneSession;
                    switch (position) {
                        case 0:
                            mTargetScene = SendMessageToWX.Req.WXSceneSession;
                            initWeixinShare();
                            break;
                        case 1:
                            mExtarFlag = mExtarFlag | 0x02;
                            initSHare();
                            break;
                        case 2:
                            mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                            initWeixinShare();
                            break;
                        case 3:
                            mExtarFlag = mExtarFlag | 0x01;
                            initSHare();
                            break;
                        // Any other position returns without closing the popup.
                        default:
                            return;
                    }
                    popupWindow.dismiss();
                }
            });
            dialog_share_tv_qx.setOnClickListener(new SafeClickListener() {
                @Override
                public void safeClick(View v) {
                    popupWindow.dismiss();
                }
            });
            // The window is dimmed while the popup shows and undimmed on any dismiss, including
            // taps on the background frame or on cancel.
            popupWindow.setOnDismissListener(() -> setDarkWindow(false));
            setDarkWindow(true);
            // Keeps the reused popup from being shown twice.
            if (!popupWindow.isShowing()) {
                popupWindow.showAtLocation(m_ll_content, Gravity.BOTTOM, 0, 0);
            }
        }
    }

    /**
     * 分享到qq
     */
    private void initSHare() {
        // Builds the QQ share bundle from the fields set in initPopup. For shareType 5, only the
        // image is sent, as imageLocalUrl; otherwise title, link and summary go with imageUrl.
        // cflag carries the flag chosen in the popup.
        Bundle bundle = new Bundle();
        if (shareType != 5) {
            bundle.putString("title", title);
            bundle.putString("targetUrl", shareUrl);
            bundle.putString("summary", desc);
        }
        bundle.putString(shareType == 5 ? "imageLocalUrl" : "imageUrl", shareImg);
        bundle.putString(shareType == 5 ? "imageLocalUrl" : "imageUrl", shareImg);
        bundle.putString("appName", title);
        bundle.putInt("req_type", shareType);
        bundle.putInt("cflag", mExtarFlag);
        if ((mExtarFlag & 0x01) == 0) {
        }
        doShareToQQ(bundle);
    }

    /**
     * Runs the share call on the main thread with this activity; results go to qqShareListener.
     */
    private void doShareToQQ(final Bundle bundle) {
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(SignInHomeActivity.this, bundle, qqShareListener);
                }
            }
        });
    }

    /**
     * 分享到微信
     */
    private void initWeixinShare() {
        // Shares a web page link. The server share image is not used here; the thumbnail is the
        // app logo.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.huanyuan_logo);
        // The logo is scaled to a THUMB_SIZE square before being encoded as the message thumbnail.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("webpage");
        req.message = msg;
        // The scene chosen in the popup: chat session or timeline.
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    /**
     * Receives QQ share results. All three callbacks are empty, so no share reward is requested
     * from here.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every activity result to the Tencent SDK so the share listener gets its callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);

        // hand the QQ share result back to the listener
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, qqShareListener);
        }

    }

    /**
     * Handles LoginEventBean events on the main thread, following the EventBus method naming.
     * Status 107 with a non-null value asks for the share reward.
     */
    public void onEventMainThread(LoginEventBean eventBean) {
        switch (eventBean.getLoginStatus()) {
            case 107:
                if (eventBean.getValue() != null) {
                    //分享成功的回调
                    mPresenter.getRewardShare(PacketUtil.getRequestPacket(App.getContext(), "30044",null));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if(m_tv_account_score==null) return;
        // Posts the account total as shown, including points added by success dialogs, so other
        // screens can update their value.
        LoginEventBean eventBean = new LoginEventBean(LoginEventBean.USER_INTEGRAL);
        eventBean.setValue(m_tv_account_score.getText().toString());
        de.greenrobot.event.EventBus.getDefault().post(eventBean);
        super.onDestroy();
    }

    /**
     * Adds score to the integer shown in tv: 120 plus 10 shows 130. Text that is not a plain
     * integer makes Integer.valueOf throw, and the catch leaves the text as it was.
     */
    private void refreshInfo(TextView tv,int score){
        try {
            int Intscore = Integer.valueOf(tv.getText().toString());
            tv.setText((Intscore+score)+"");
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // When the switch differs from the last known remind status, one request is sent as the
        // screen leaves and the status is updated. The request is the same whether the switch is
        // now on or off.
        int remind =  m_switch_remind.isChecked()?1:0;
        // Without loaded data there is no status to compare with, so nothing is sent.
        if(mSignInHomeBean==null ) return;
        if (mSignInHomeBean.getSing_remind_status()==remind) {
            return;
        }else{
            OkHttpUtil.getInstance().openSignInRemind("30045");
            // Stored so that a later pause with the same switch state sends nothing.
            mSignInHomeBean.setSing_remind_status(remind);
        }
    }
}
