/*
 * Shows a web page in its own activity. startGoActivity puts a url and a title into intent extras
 * and launches the activity with a forward slide animation. initView reads the extras back, sets
 * the title, wires the back image to finish the activity with its closing animation, and loads the
 * url into the ScrollWebview. The resume, pause and destroy overrides pass each lifecycle step on
 * to the web view.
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
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.widgets.ScrollWebview;

public class CeHetmlActivity extends BaseActivity {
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
     * mContext must be an Activity, because the cast that applies the transition right after
     * startActivity throws ClassCastException for any other Context.
     */
    public static void startGoActivity(Context mContext, String url, String title) {
        Intent intent = new Intent(mContext, CeHetmlActivity.class);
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
        // With no extras, url and title are never assigned and both stay null.
        if (mBundle != null) {
            url = mBundle.getString("url");
            title = mBundle.getString("title");
        }
        tv_title.setText(title);
        html_fh_img.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                finish();
                fininshActivityAnim();
            }
        });
        // The url is handed to the web view unchanged, after the title and the back handler are
        // set.
        fragment_graphic_detail_web.loadUrl(url);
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
