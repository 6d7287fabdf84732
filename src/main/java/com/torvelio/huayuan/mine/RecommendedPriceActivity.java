/*
 * Shows a web page whose URL and title come from the launching Intent, and lets the page start
 * sharing to WeChat friends, WeChat Moments, QQ or QQ Zone. When the page calls the bridge handler
 * "submitFromWeb" with JSON holding url, title and desc, those values replace the share fields and
 * the share popup opens. Picking a grid item sets the WeChat scene or QQ flags and builds the
 * request from the shared title, desc and shareUrl fields. initView must run first, because it
 * creates the Tencent and IWXAPI clients the share methods use. QQ results return through
 * onActivityResult to qqShareListener.
 */
package com.torvelio.huayuan.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.App;
import com.torvelio.huayuan.mine.bean.ShareBean;
import com.torvelio.huayuan.mine.presenter.RecommendedPricePresenter;
import com.torvelio.huayuan.wxapi.Utils;
import com.tencent.connect.common.Constants;
import com.tencent.connect.share.QQShare;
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

import org.json.JSONObject;

public class RecommendedPriceActivity extends BaseActivity<RecommendedPricePresenter> {

    private static final String TAG = "MainActivity";
    /**
     * Edge length in pixels of the square WeChat thumbnail; the logo is scaled to 150x150 before
     * being encoded.
     */
    private static final int THUMB_SIZE = 150;
    @BindView(R.id.webview)
    BridgeWebView mBridgeWebView;
    private Tencent mTencent;
    private IWXAPI api;
    /**
     * icons and names are parallel arrays: index i gives one grid cell, and the order must match
     * the switch cases in initPopup (0 WeChat, 1 QQ, 2 Moments, 3 Qzone).
     */
    private int[] icons = {R.mipmap.share_wx, R.mipmap.share_qq, R.mipmap.share_pyq, R.mipmap.share_qqkj};
    private String[] names = {"微信", "QQ", "微信朋友圈", "QQ空间"};
    private List<ShareBean> eventList = new ArrayList<>();
    /**
     * Nothing in this class changes this value, so initSHare always takes the non-image branch.
     */
    private int shareType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT;
    /**
     * QQ share bit flags, reset to zero on every grid click and then given the one flag for the
     * chosen target.
     */
    private int mExtarFlag = 0x00;
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Empty until the page submits JSON containing "url"; the WeChat share sends it as the webpage
     * address.
     */
    private String shareUrl = "";
    private String title = "乐购商城";
    private String desc="买手机，数码产品，家用电器上乐购电器商城！卖电器、卖手机，就来乐购电器商城！变废为宝，快速卖钱！乐购电器商城专注于电子垃圾回收，结合新品销售，以高额的回收价格抵扣购买新品家电，覆盖10多个品类，为用户提供高价、安全、便捷的一站式购买及回收服务。购买新品家电超低价格，高价回收，全民环保，推动电子产品回收再利用，为环保事业做贡献。";
    PopupWindow popupWindow;
    @BindView(R.id.toolbar_img)
    ImageView m_toolbar_img;
    @BindView(R.id.ll_content)
    LinearLayout m_ll_content;

    /**
     * Intent extra keys: INVITE_URL is read in initWebView and INVITE_TITLE in initView.
     */
    public static String INVITE_URL = "invate_url";
    public static String INVITE_TITLE = "invate_title";

    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Builds nothing itself; it posts the prepared bundle to the main handler and skips the share
     * if the Tencent client was never created.
     */
    private void doShareToQQ(final Bundle params) {
        // QQ分享要在主线程做
        ThreadManager.getMainHandler().post(() -> {
            if (null != mTencent) {
                mTencent.shareToQQ(RecommendedPriceActivity.this, params, qqShareListener);
            }
        });
    }

    /**
     * Every callback is empty, so share success, cancel and error all end silently; the listener
     * only needs to exist for the SDK calls.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError e) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        qqShareListener = null;

    }

 @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ分享回调
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        // Tencent.onActivityResultData gets every result first; handleResultData is called again
        // only for REQUEST_API results whose result code is one of the three share codes.
        if (requestCode == Constants.REQUEST_API) {
            if (resultCode == Constants.REQUEST_QQ_SHARE ||
                    resultCode == Constants.REQUEST_QZONE_SHARE ||
                    resultCode == Constants.REQUEST_OLD_SHARE) {
                Tencent.handleResultData(data, qqShareListener);
            }
        }
    }


    private void initWebView() {

        // Replaces the whole default user agent with this fixed string rather than appending to
        // it.
        mBridgeWebView.getSettings().setUserAgentString("huayuan");

        String inviteUrl = getIntent().getStringExtra(INVITE_URL);
        mBridgeWebView.setWebChromeClient(new WebChromeClient());
        mBridgeWebView.loadUrl(inviteUrl);
        // Runs when the page calls "submitFromWeb". getString throws on a missing key, so fields
        // assigned before the failure stay updated: JSON with only "url" changes shareUrl but
        // leaves title and desc. initPopup runs whether or not parsing succeeded.
        mBridgeWebView.registerHandler("submitFromWeb", (data, function) -> {

            try {
                JSONObject jsonObject = new JSONObject(data);
                shareUrl = jsonObject.getString("url");
                title = jsonObject.getString("title");
                desc = jsonObject.getString("desc");
                LogFxs.e(TAG, "shareUrl --- " + shareUrl);

            } catch (Exception e) {
                // malformed share data: keep the previous values
            }

            initPopup();
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommended_price;
    }

    private void initSHare() {
        final Bundle params = new Bundle();
        // Non-image shares need a title, link and summary; the QQ link is a fixed download URL,
        // not shareUrl.
        if (shareType != QQShare.SHARE_TO_QQ_TYPE_IMAGE) {
            params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
            params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, "http://shop.example/index.php?m=Home&c=index&a=download");
            params.putString(QQShare.SHARE_TO_QQ_SUMMARY, desc);
        }
        // With the default type this key is SHARE_TO_QQ_IMAGE_URL, a remote thumbnail address.
        params.putString(shareType == QQShare.SHARE_TO_QQ_TYPE_IMAGE ? QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL : QQShare.SHARE_TO_QQ_IMAGE_URL, "http://img.example/share_thumb.png");
        params.putString(shareType == QQShare.SHARE_TO_QQ_TYPE_IMAGE ? QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL : QQShare.SHARE_TO_QQ_IMAGE_URL, "http://img.example/share_thumb.png");
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, title);
        // mExtarFlag carries ITEM_HIDE for QQ friends or AUTO_OPEN for Qzone, as set by the grid
        // click.
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, shareType);
        params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, mExtarFlag);
        if ((mExtarFlag & QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN) != 0) {
        }
        doShareToQQ(params);
    }

    @Override
    public void initPresenter() {

    }

    private void initWeixinShare() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://shop.example/index.php?m=pc&c=index&a=download";
        // This is the value sent; if the page's JSON lacked "url", it is still the empty default.
        webpage.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The full logo is decoded, scaled to THUMB_SIZE square and then recycled, because only
        // the scaled copy is needed for thumbData.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.huanyuan_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Utils.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = Utils.buildTransaction("webpage");
        req.message = msg;
        // Either WXSceneSession or WXSceneTimeline, chosen in the grid click handler.
        req.scene = mTargetScene;
        api.sendReq(req);
    }


    @Override
    public void initView() {

        String inviteTitle = getIntent().getStringExtra(INVITE_TITLE);
        setTitle(inviteTitle);

        // Both SDK clients are created here, before the page loads, so a share started from the
        // popup has a client to call.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.getContext());

        //微信分享
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);


        initWebView();
    }

    /**
     * Calls the page's JS handler "getUserInfos" with a fixed argument and shows whatever the page
     * returns in a toast.
     */
    public void sendNative(View view) {
        mBridgeWebView.callHandler("getUserInfos", "hello good", data -> {
            Toast.makeText(RecommendedPriceActivity.this, "buttonjs--->，" + data, Toast.LENGTH_SHORT).show();

        });
    }

    /**
     * The PopupWindow object is reused across calls, but its content view is inflated again on
     * every call, so listeners and adapter are rebound each time the page submits.
     */
    public void initPopup() {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
        }
        View dialogUtils = getLayoutInflater().inflate(R.layout.dialog_share, null, false);
        // A background drawable together with outside-touchable lets taps outside the content and
        // the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.__picker_mystyle);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(dialogUtils);
        GridView gridview = (GridView) dialogUtils.findViewById(R.id.dialog_share_grid);
        TextView tv_qx = (TextView) dialogUtils.findViewById(R.id.dialog_share_tv_qx);
        FrameLayout fr = (FrameLayout) dialogUtils.findViewById(R.id.dialog_share_fr);
        // A tap on this frame dismisses the popup, the same as the cancel text.
        fr.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Cleared before refilling so repeated calls keep exactly four items instead of appending
        // duplicates.
        eventList.clear();
        for (int i = 0; i < icons.length; i++) {
            ShareBean shareBean = new ShareBean();
            shareBean.setTitle(names[i]);
            shareBean.setImg(icons[i]);
            eventList.add(shareBean);
        }
        gridview.setAdapter(new CommonAdapter<ShareBean>(this, eventList, R.layout.share_grid_item) {
            @SuppressLint("SetTextI18n")
            @Override
            public void convert(ViewHolder viewHolder, ShareBean item) {
                ImageView imageView = viewHolder.getView(R.id.share_grid_icon);
                TextView textView = viewHolder.getView(R.id.share_grid_name);
                imageView.setImageResource(item.getImg());
                textView.setText("" + item.getTitle());
            }
        });

        gridview.setOnItemClickListener(new OnItemSafeClickListener() {

            @Override
            public void safeClick(AdapterView<?> parent, View view, int position, long id) {
                // Reset before the switch so a previous choice does not carry over: after Qzone
                // (AUTO_OPEN), choosing QQ sends only ITEM_HIDE.
                mExtarFlag = 0x00;
                mTargetScene = SendMessageToWX.Req.WXSceneSession;
                switch (position) {
                    //微信好友
                    case 0:
                        mTargetScene = SendMessageToWX.Req.WXSceneSession;
                        initWeixinShare();
                        break;

                    //QQ好友
                    case 1:
                        mExtarFlag |= QQShare.SHARE_TO_QQ_FLAG_QZONE_ITEM_HIDE;
                        initSHare();
                        break;

                    //微信朋友圈
                    case 2:
                        mTargetScene = SendMessageToWX.Req.WXSceneTimeline;
                        initWeixinShare();
                        break;

                    //QQ空间
                    case 3:
                        mExtarFlag |= QQShare.SHARE_TO_QQ_FLAG_QZONE_AUTO_OPEN;
                        initSHare();
                        break;

                    // An unknown position returns without dismissing the popup.
                    default:
                        return;
                }
                // Dismissing after the share starts also fires the dismiss listener below.
                popupWindow.dismiss();
            }
        });

        tv_qx.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                popupWindow.dismiss();
            }
        });
        // setDarkWindow(true) is paired with setDarkWindow(false) in the dismiss listener, so
        // every way of closing (frame, cancel, grid choice, outside touch, back key) reverses it.
        popupWindow.setOnDismissListener(() -> setDarkWindow(false));
        setDarkWindow(true);
        // If the popup is already showing, it is not shown a second time.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(m_ll_content, Gravity.BOTTOM, 0, 0);
        }
    }
}
