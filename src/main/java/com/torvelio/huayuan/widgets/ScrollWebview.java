/*
 * A WebView preset for JavaScript, DOM storage, file and content access and no caching, which also
 * passes page events out to the host screen. Its web client reports page start and finish to an
 * OnPagerLoadingListener and keeps every navigation inside this view; its chrome client shows
 * JavaScript alerts as native dialogs and opens an image picker for file inputs. The host must
 * call an init method first so the picker has an Activity or Fragment to start from, forward
 * onActivityResult so the pending upload callback gets the chosen image, and relay back, pause,
 * resume and destroy through the matching methods.
 */
package com.torvelio.huayuan.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torvelio.base.utils.LogFxs;

import java.lang.ref.WeakReference;

/**
 * 类似自定义web
 */
@SuppressLint("SetJavaScriptEnabled")
public class ScrollWebview extends WebView {
    /**
     * Request code for the single-Uri picker started by openFileChooserImpl; onActivityResult
     * matches on it.
     */
    public final static int FILECHOOSER_RESULTCODE = 1;
    private ScrollInterface mScrollInterface;
    private OnPagerLoadingListener mOnPagerLoadingListener;
    /**
     * Pending upload callbacks, one per picker style; each is held until onActivityResult answers
     * it and is then cleared, so it fires at most once.
     */
    public ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> mUploadMessageForAndroid5;
    public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;
    /**
     * Weak references, so the view does not keep the host screen alive; when both are set, the
     * Activity wins.
     */
    private WeakReference<Activity> mActivity;
    private WeakReference<Fragment> mFragment;
    /**
     * Context from construction, used to build the alert dialogs.
     */
    private Context context;

    public ScrollWebview(Context ctx, AttributeSet attrs, int defStyle) {
        super(ctx, attrs, defStyle);
        initMF(ctx);
    }

    public ScrollWebview(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initMF(ctx);
    }

    public ScrollWebview(Context ctx) {
        super(ctx);
        initMF(ctx);
    }

    @SuppressWarnings("ConstantConditions")
    private void initMF(Context ctx) {
        this.context = ctx;
        final WebSettings settings = this.getSettings();
        this.setScrollbarFadingEnabled(false);// 滚动栏渐隐
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setSupportZoom(false);
        this.clearFocus();
        this.clearView();
        this.setVisibility(View.VISIBLE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 不使用缓存
        this.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        settings.setJavaScriptEnabled(true);// 支持js
        this.setBackgroundColor(0xFFFFFFFF);
        settings.supportMultipleWindows();// 支持多窗口

        settings.setAllowFileAccess(true);// 设置可以访问文件
        settings.setUseWideViewPort(true);// 调整到适合webview大小
        settings.setLoadWithOverviewMode(true);// 正常加载网页
        // These version guards only skip a call on platforms older than the version named.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // 允许内容解析器访问
            settings.setAllowContentAccess(true);
        }

        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 自动开启窗口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            settings.setPluginState(WebSettings.PluginState.ON);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {
            settings.setDomStorageEnabled(true); // 启用Dom存储
        }
        this.clearFocus();
        this.clearView();
        this.setScrollBarStyle(0);
        // Installs the inner clients through super; a later outside call to setWebViewClient or
        // setWebChromeClient replaces them, and with them the loading listener and the file
        // picker.
        super.setWebViewClient(new MFWebClient());
        super.setWebChromeClient(new MFWebChromeClient());
    }

    public class MFWebChromeClient extends WebChromeClient {


        /**
         * Shows the alert text in a non-cancelable dialog and confirms the JsResult only from its
         * button, so the page's script waits until the user taps it; returning true stops WebView
         * from showing its own alert.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

            final AlertDialog.Builder dialog = new AlertDialog.Builder(context).setTitle("温馨提示").setMessage(message)
                    .setPositiveButton("确认", (dialog1, which) -> result.confirm());
            dialog.setCancelable(false);
            dialog.create();
            dialog.show();
            return true;
        }

        /**
         * These overloads override nothing here; they match the signatures older WebView versions
         * look up for file inputs, and all ignore the accept type and capture hints.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooserImpl(uploadMsg);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooserImpl(uploadMsg);
        }


        /**
         * Newer platforms call this instead; returning true promises the callback an answer, which
         * onActivityResult later supplies.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            openFileChooserImplForAndroid5(filePathCallback);
            return true;
        }

    }

    /**
     * Always asks for images through ACTION_GET_CONTENT inside a system chooser, whatever types
     * the page accepts.
     */
    private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
        mUploadMessage = uploadMsg;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Prefers the Activity when both references exist; if neither init method was called, it
        // throws after storing the callback.
        if (mActivity != null || mFragment != null) {
            if (mActivity == null) {
                mFragment.get().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            } else {
                mActivity.get().startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        } else {
            throw new NullPointerException("webView没有初始化");
        }
    }

    /**
     * Uses ACTION_PICK on the external image store rather than a chooser, with its own request
     * code so onActivityResult can tell the two callback types apart.
     */
    private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
        mUploadMessageForAndroid5 = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        if (mActivity != null || mFragment != null) {
            if (mActivity == null) {
                mFragment.get().startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } else {
                mActivity.get().startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            }
        } else {
            throw new NullPointerException("webView没有初始化");
        }
    }

    /**
     * activity生命周期传入activity
     *
     * @param activity
     */
    public void init(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("初始化失败");
        }
        mActivity = new WeakReference<Activity>(activity);
    }

    /**
     * activity生命周期传入fragment
     *
     * @param fragment
     */
    @SuppressLint("NewApi")
    public void init(Fragment fragment) {
        if (fragment == null) {
            throw new NullPointerException("初始化失败");
        }
        mFragment = new WeakReference<Fragment>(fragment);
    }

    /**
     * activity生命周期管理回调，处理文件选择上传的结果
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param intent      intent
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Unknown request codes, and codes whose callback is already null, are ignored. A
        // cancelled pick or a missing intent gives null: requestCode 2 with RESULT_CANCELED calls
        // onReceiveValue(null), while RESULT_OK carrying a Uri u calls it with the one-element
        // array {u}.
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            mUploadMessage.onReceiveValue(result);
            // Cleared after delivery so a second result cannot reach a callback that has already
            // been answered.
            mUploadMessage = null;

        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == mUploadMessageForAndroid5)
                return;
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            if (result != null) {
                mUploadMessageForAndroid5.onReceiveValue(new Uri[]{result});
            } else {
                mUploadMessageForAndroid5.onReceiveValue(null);
            }
            mUploadMessageForAndroid5 = null;
        }
        return;
    }

    /**
     * activity生命周期管理回调 WebView的返回事件 ，当返回 true 时消耗掉事件不再传递，否则传递个原生系统
     *
     * @return 是否已在WebView内后退
     */
    public boolean onBackPressed() {
        if (this.canGoBack()) {
            this.goBack();
            return true;
        }
        return false;
    }

    /**
     * activity生命周期管理回调 WebView的onDestroy事件，Activity销毁时调用
     */
    public void onDestroy() {
        // Detaches from the parent first, swallowing failures such as having no parent, then
        // destroys the view; it must not be used afterwards.
        try {
            ((ViewGroup) this.getParent()).removeView(this);
        } catch (Exception e) {
        }
        try {
            this.removeAllViews();
        } catch (Exception e) {
        }
        this.destroy();
    }

    /**
     * activity生命周期管理回调 暂停webview
     */
    public void onPause() {
        // Pauses the JavaScript timers before the view itself; pauseTimers affects every WebView
        // in the process, not just this one.
        this.pauseTimers();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.onPause();
        }
    }

    /**
     * activity生命周期管理回调
     */
    public void onResume() {
        // Mirrors onPause in reverse order, resuming the view before the shared timers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            super.onResume();
        }
        this.resumeTimers();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mScrollInterface != null) {
            mScrollInterface.onSChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LogFxs.d("touchevent","touchevent"+super.onTouchEvent(event));
        return false;
    }

    /**
     * 设置滑动监听
     *
     * @param l
     */
    public void setOnCustomScroolChangeListener(ScrollInterface l) {
        this.mScrollInterface = l;
    }

    /**
     * 设置页面加载监听
     *
     * @param l
     */
    public void setPagerLoadingListener(OnPagerLoadingListener l) {
        this.mOnPagerLoadingListener = l;
    }

    /**
     * 主要处理 WebView对资源加载部分
     *
     */
    public class MFWebClient extends WebViewClient {


        /**
         * Loads every link in this same view rather than handing it to another app; returning true
         * means the system does not load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * The listener is optional; with none registered, the page start and finish callbacks do
         * nothing.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mOnPagerLoadingListener != null) {
                mOnPagerLoadingListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mOnPagerLoadingListener != null) {
                mOnPagerLoadingListener.onPageFinished(view, url);
            }
        }


    }

    /**
     * 滑动监听回调接口
     *
     */
    public interface ScrollInterface {
        /**
         * Receives the new and previous horizontal and vertical scroll offsets, in pixels.
         */
        public void onSChanged(int l, int t, int oldl, int oldt);
    }

    /**
     * 加载监听回调接口
     *
     */
    public interface OnPagerLoadingListener {

        public void onPageStarted(WebView view, String url, Bitmap favicon);

        public void onPageFinished(WebView view, String url);

    }
}
