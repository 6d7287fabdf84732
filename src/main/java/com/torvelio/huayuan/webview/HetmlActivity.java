/*
 * Renders an HTML fragment instead of loading an address. The caller passes the markup and a title
 * through startGoActivity. initView wraps the markup in a page whose styles scale images to the
 * screen width and set text size and line height, with a viewport that fixes the scale and
 * disables zooming. It then loads that page with loadDataWithBaseURL. Long presses on the web view
 * are swallowed, the back image finishes the activity with its closing animation, and resume,
 * pause and destroy are passed on to the web view.
 */
package com.torvelio.huayuan.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class HetmlActivity extends BaseActivity {
    @BindView(R.id.fragment_graphic_detail_webview)
    ScrollWebview fragment_graphic_detail_web;
    @BindView(R.id.html_fh_img)
    ImageView html_fh_img;
    @BindView(R.id.html_fh_tv_title)
    TextView tv_title;
    @BindView(R.id.fragment_graphic_lr_top)
    LinearLayout fragment_graphic_lr_top;
    private String url;
    private String title;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_graphic_detail;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * mContext must be an Activity, because the cast after startActivity throws ClassCastException
     * for any other Context. The transition applies to the launch just started.
     */
    public static void startGoActivity(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, HetmlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
        ((Activity) mContext).overridePendingTransition(R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
    }

    @Override
    public void initView() {
        fragment_graphic_lr_top.setVisibility(View.VISIBLE);
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            url = mBundle.getString("url");
            title = mBundle.getString("title");
        }
        tv_title.setText(title);
        // Consume long presses on the web view
        fragment_graphic_detail_web.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returning true marks the long press as handled, so no default long-press
                // behaviour follows.
                return true;
            }
        });
        html_fh_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        // The "url" extra carries HTML content that is wrapped in a page and rendered
        if (!StringUtils.isEmpty(url)) {
            if (!StringUtils.isEmpty(url)) {
                // For an extra of <p>Hi</p>, the body, with 10px padding, holds the result of
                // StringUtils.htmlEscapeCharsToString applied to that markup. img width:100% with
                // height:auto keeps pictures inside the screen width at their own aspect ratio.
                String html = "<html><head><style type='text/css'>img{width:100% !important;height:auto !important}body,div,td,th" +
                        "{font-size: 1em;line-height: 1.3em;}</style><meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> </head><body style='padding: 10px;' >" +
                        StringUtils.htmlEscapeCharsToString(url) + "</body></html>";
                // With a base URL, relative references in the markup resolve against it. The
                // encoding is utf-8, and the null history URL leaves no history entry set.
                fragment_graphic_detail_web.loadDataWithBaseURL("http://app.example", html, "text/html", "utf-8", null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The field is null until binding fills it, so the web view call is skipped in that case.
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.onDestroy();
        }
    }
}
