/*
 * Shows a web page under a title bar. startGoActivity stores a URL and a title as intent extras,
 * and initView reads them back. initView then sets the title, makes the back image close the
 * screen and loads the URL into the WebView. initView uses the bound view fields, so they must be
 * bound before it runs. The lifecycle overrides pass pause, resume and destroy on to the WebView.
 */
package com.torvelio.huayuan.widgets.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.huayuan.R;

public class CeHetmlActivity extends BaseActivity{

	@BindView(R.id.fragment_graphic_detail_webview)
	WebView fragment_graphic_detail_web;
	@BindView(R.id.html_fh_img)
	ImageView html_fh_img;
	@BindView(R.id.html_fh_tv_title)
	TextView tv_title;
	@BindView(R.id.fragment_graphic_lr_top)
	LinearLayout fragment_graphic_lr_top;
	private String url,title;

	/**
	 * The "url" and "title" keys must match the ones initView reads. No task flags are added, so
	 * an Activity context is expected.
	 */
	public static void startGoActivity(Context context,String url,String title) {
		Intent intent = new Intent(context, CeHetmlActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_graphic_detail;
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		// The same layout id is used by HetmlActivity, and both screens show this top bar
		// explicitly.
		fragment_graphic_lr_top.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		// With no extras, url and title stay null and are passed on as they are.
		if(extras != null){
			url = extras.getString("url");
			title = extras.getString("title");
		}
		tv_title.setText(title);

		// The back image is the only close control wired here.
		html_fh_img.setOnClickListener(new SafeClickListener() {
			@Override
			public void safeClick(View view) {
				finish();
				fininshActivityAnim();
			}
		});
		fragment_graphic_detail_web.loadUrl(url);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This null check, like the ones in onPause and onResume, covers the field having been
		// cleared, for example by CeHetmlActivity_ViewBinding.unbind.
		if (fragment_graphic_detail_web != null) {
			fragment_graphic_detail_web.destroy();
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
	protected void onResume() {
		super.onResume();

		if (fragment_graphic_detail_web != null) {
			fragment_graphic_detail_web.onResume();
		}
	}


}
