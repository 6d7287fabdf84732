/*
 * Signs a user in either by phone and password or through QQ or WeChat authorization, and for the
 * server paths that succeed it logs into the Hyphenate chat client before saving the session.
 * Password login wraps the form fields with PacketUtil and hands them to Loginpresenter, which
 * reports back through getLoginSuccess or getLoginFail. QQ login first authorizes through Tencent,
 * then fetches the profile into nickname and avavtar, and only then sends the openid to the
 * presenter. getThirdPartyLoginSuccess then either opens phone binding with those fields or
 * completes the chat login. QQ's result reaches the listener only because onActivityResult
 * forwards it to mIUiListener.
 */
package com.torvelio.huayuan.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.google.gson.Gson;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.SpUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.bean.UserLoginBiz;
import com.torvelio.huayuan.eventbean.LoginEventBean;
import com.torvelio.huayuan.home.bean.Codebean;
import com.torvelio.huayuan.home.bean.LoginBean;
import com.torvelio.huayuan.home.bean.QQBean;
import com.torvelio.huayuan.home.bean.RegisterBean;
import com.torvelio.huayuan.home.bean.XieyiBean;
import com.torvelio.huayuan.home.presenter.Loginpresenter;
import com.torvelio.huayuan.home.view.LoginView;
import com.torvelio.huayuan.util.FixInputMethodMemory;
import com.torvelio.huayuan.util.PacketUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginView so the presenter built in initPresenter can report loading, errors and
 * login outcomes back to this screen; the fields marked BindView are filled by
 * LoginActivity_ViewBinding.
 */
public class LoginActivity extends BaseActivity<Loginpresenter> implements LoginView {
    @BindView(R.id.login_tv_wjmm)
    TextView login_tv_wjmm;
    @BindView(R.id.login_tv_zc)
    TextView login_tv_zc;
    @BindView(R.id.login_tv_login)
    TextView login_tv_login;
    @BindView(R.id.login_et_phone)
    EditText loginEdPhone;
    @BindView(R.id.login_et_pwd)
    EditText loginEdPwd;

    @BindView(R.id.login_img_qq)
    ImageView login_img_qq;
    @BindView(R.id.login_img_weixin)
    ImageView login_img_weixin;

    @BindView(R.id.login_other_llqq)
    LinearLayout login_other_llqq;

    private String TAG = "LoginActivity";
    //qq登录
    private Tencent mTencent;
    /**
     * Replaced with a new instance on each QQ click and read by onActivityResult; it stays null
     * until the first QQ click.
     */
    private BaseUiListener mIUiListener;
    /**
     * Set from the QQ authorization response, then sent to the server and passed on to the
     * phone-binding screen.
     */
    private String openID;
    //微信登录
    private IWXAPI mApi;
    private QQBean mQQBean;
    /**
     * Filled from the QQ profile response; they are used only when the server reports that no
     * phone number is bound.
     */
    private String nickname, avavtar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter = new Loginpresenter(this);
    }

    @Override
    public void initView() {
        setTitle("登录");
        //qq登录
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());

        //忘记密码
        login_tv_wjmm.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(ForgetPasswordActivity.class);
            }
        });
        //注册
        login_tv_zc.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                startActivity(RegisterActivity.class);
            }
        });
        //登录按钮
        login_tv_login.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                //如果手机号为空
                if (StringUtils.isEmpty(loginEdPhone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "手机号不能为空");
                    //如果密码为空
                } else if (StringUtils.isEmpty(loginEdPwd.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "密码不能为空");
                } else if (!StringUtils.isMobileNO(loginEdPhone.getText().toString())) {
                    ToastUitl.showShort(App.getContext(), "手机号格式不正确");
                } else {
                    // The request body holds the keys mobile and password; PacketUtil wraps it
                    // with a fixed code string, and the reply comes back through getLoginSuccess
                    // or getLoginFail.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("mobile", loginEdPhone.getText().toString());
                    map.put("password", loginEdPwd.getText().toString());
                    mPresenter.getLoginData(PacketUtil.getRequestPacket(App.getContext(), "10002", map));
                }
            }
        });
        //QQ登录
        login_img_qq.setOnClickListener(v -> {
            //判断用户是否安装QQ
            if (StringUtils.isQQClientAvailable(App.getContext())) {
                // The dialog is dismissed only in the profile-fetch callbacks inside
                // BaseUiListener.
                startProgressDialog("QQ正在授权...");
                // A new listener is made on each click, and onActivityResult hands QQ's result to
                // whichever listener was assigned last.
                mIUiListener = new BaseUiListener();
                mTencent.login(this, "all", mIUiListener);
            } else {
                ToastUitl.showShort(App.getContext(), "用户未安装QQ");
            }
        });
        //微信登录
        login_img_weixin.setOnClickListener(v -> {
            startProgressDialog("微信正在授权...");
            // The WeChat API object is created and registered with the app id on every click,
            // before anything checks that WeChat is installed.
            mApi = WXAPIFactory.createWXAPI(App.getContext(), "YOUR_WECHAT_APP_ID", true);
            LogFxs.e("WXEntryActivity.APP_ID", "YOUR_WECHAT_APP_ID");
            //将应用的appId注册到微信
            mApi.registerApp("YOUR_WECHAT_APP_ID");

            if (mApi != null && mApi.isWXAppInstalled()) {
                // The request asks for the snsapi_userinfo scope; this activity finishes right
                // after sending it, so no WeChat reply is handled here.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test_neng";
                mApi.sendReq(req);
                finish();
            } else {
                // When WeChat is missing, the dialog started above is dismissed and the user stays
                // on this screen.
                stopProgressDialog();
                Toast.makeText(App.getContext(), "用户未安装微信", Toast.LENGTH_SHORT).show();
            }
        });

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
    public void showErrorTip(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getLoginSuccess(LoginBean loginBean) {
        // A server login alone does not finish sign-in: the chat account named in the response
        // must also log in before anything is saved, so a chat failure leaves no stored session.
        ChatClient.getInstance().login(loginBean.getHx_username(), loginBean.getHx_password(), new Callback() {
            @Override
            public void onSuccess() {
                //保存loginiid
                SpUtil.init(App.getContext()).commit("loginiid", loginBean.getLogin_credentials());
                //登录成功后 保存默认登录信息
                UserLoginBiz.getInstance(App.getContext()).loginSuccess(loginBean);
                // The success event is posted only after the credential and user info have been
                // saved.
                EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOGIN_SUCCESS));
                // sign_remind is cached as a string holding the user info's value, or "0" when
                // userinfo is null; for example, a sign_remind of 1 is stored as "1".
                CacheDiskUtils.getInstance().put("sign_remind",
                        loginBean.getUserinfo() != null ? "" + loginBean.getUserinfo().getSign_remind() : "0");
                // The tj_url from the response is cached unchanged under recommend_url.
                CacheDiskUtils.getInstance().put("recommend_url", loginBean.getTj_url());
                finish();
            }

            @Override
            public void onError(int i, String s) {
                // On a chat login failure the user sees only a toast and a log entry, nothing is
                // saved, and the activity stays open.
                ToastUitl.showShort(App.getContext(), "登录失败");
                LogFxs.e("pack_no", s);
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void getLoginFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    @Override
    public void getThirdPartyLoginSuccess(LoginBean loginBean) {
        LogFxs.e(TAG, "QQ登录返回的状态值A：" + loginBean.getStatus() + "");
        // The flag chooses the path: "0" opens phone binding and "1" completes the chat login,
        // while an empty flag or any other value does nothing.
        if (!StringUtils.isEmpty(loginBean.getFlag())) {
            if (loginBean.getFlag().equals("0")) {
                ToastUitl.showShort(App.getContext(), "未绑定手机号");
                Bundle bundle = new Bundle();
                LogFxs.e(TAG, "头像地址" + avavtar);
                LogFxs.e(TAG, "昵称" + nickname);
                // BindPhoneNumberActivity receives the QQ openid, the avatar and nickname fetched
                // in BaseUiListener, and a QqLogin marker, and this screen then closes.
                bundle.putString("OPENID", openID);
                bundle.putString("avatar", avavtar);
                bundle.putString("nickname", nickname);
                bundle.putString("QqLogin", "qq_login");
                startActivity(BindPhoneNumberActivity.class, bundle);
                finish();
            } else if (loginBean.getFlag().equals("1")) {
                //获取到环信 调用登陆
                ChatClient.getInstance().login(loginBean.getHx_username(), loginBean.getHx_password(), new Callback() {
                    @Override
                    public void onSuccess() {
                        //保存loginiid
                        SpUtil.init(App.getContext()).commit("loginiid", loginBean.getLogin_credentials());
                        //登录成功后 保存默认登录信息
                        UserLoginBiz.getInstance(App.getContext()).loginSuccess(loginBean);
                        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.LOGIN_SUCCESS));
                        finish();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Toast.makeText(App.getContext(), "环信登录失败" + s, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int i, String s) {

                    }
                });
            }
        }
    }

    @Override
    public void getThirdPartyLoginFail(String msg) {
        ToastUitl.showShort(App.getContext(), msg);
    }

    /**
     * This and the LoginView callbacks below it are empty on this screen.
     */
    @Override
    public void getBindPhoneNumberSuccess(LoginBean bean) {
    }

    @Override
    public void getbindPhoneNumberBeanFail(String msg) {
    }

    @Override
    public void getCodeSuccess(Codebean codebean) {
    }

    @Override
    public void getCodeFail(String msg) {
    }

    @Override
    public void getRegisterSuccess(RegisterBean bean) {
    }

    @Override
    public void getRegisterFail(String msg) {
    }

    @Override
    public void getXieYiSuccess(XieyiBean bean) {
    }

    @Override
    public void getXieYiFail(String msg) {
    }

    //qq
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogFxs.d(TAG, "-->onActivityResult " + requestCode + " resultCode=" + resultCode);
        // QQ login / app-bar request codes
        if (requestCode == 11101 ||
                requestCode == 10102) {
            // Passes QQ's result to the listener from the latest QQ click, which then runs
            // BaseUiListener's onComplete, onError or onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        // super is still called for every request code, including QQ's.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles QQ login in two stages: onComplete stores the token and requests the user profile,
     * and only when the profile arrives is the openid sent to the server.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            // The response is read as JSON with openid, access_token and expires_in, and any
            // missing key throws JSONException before the profile is requested.
            JSONObject obj = (JSONObject) response;
            try {
                openID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token must be set on mTencent before getQQToken, because UserInfo
                // is built from that token.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                UserInfo info = new UserInfo(getApplicationContext(), qqToken);
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        LogFxs.e("BaseUiListener", "成功" + o.toString());
                        stopProgressDialog();
                        Gson gson = new Gson();
                        //转成QQ个人信息类
                        mQQBean = gson.fromJson(o.toString(), QQBean.class);
                        //昵称
                        nickname = mQQBean.getNickname();
                        //头像
                        avavtar = mQQBean.getFigureurl_qq_2();
                        LogFxs.e("QQopenID为", "QQopenID" + openID);

                        // The body carries the openid and authtype "1", wrapped with a separate
                        // code; the reply returns via getThirdPartyLoginSuccess or
                        // getThirdPartyLoginFail.
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("openid", openID);
                        map.put("authtype", "1");
                        LogFxs.e("pack_no", PacketUtil.getRequestPacket(App.getContext(), "30013", map));
                        mPresenter.getThirdPartyLoginData(PacketUtil.getRequestPacket(App.getContext(), "30013", map));
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // When the profile fetch fails or is cancelled, the dialog closes and a
                        // toast shows, but the activity stays open, unlike the outer onError and
                        // onCancel.
                        stopProgressDialog();
                        ToastUitl.showShort(App.getContext(), "QQ授权失败");
                        LogFxs.e(TAG, "BaseUiListener失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        stopProgressDialog();
                        ToastUitl.showShort(App.getContext(), "QQ授权取消");
                        LogFxs.e(TAG, "BaseUiListener取消");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            // When the authorization itself fails or is cancelled, a toast is shown and the login
            // screen closes.
            ToastUitl.showShort(App.getContext(), "QQ登录失败");
            finish();
        }

        @Override
        public void onCancel() {
            ToastUitl.showShort(App.getContext(), "QQ登录取消");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes the phone field to
        // FixInputMethodMemory.fixFocusedViewLeak.
        FixInputMethodMemory.fixFocusedViewLeak(this, loginEdPhone);
    }
}
