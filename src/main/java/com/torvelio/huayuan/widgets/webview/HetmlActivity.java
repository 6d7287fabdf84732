/*
 * Shows HTML content in a WebView under a title bar, launched through startGoActivity with "url"
 * and "title" extras. initView converts the "url" value with StringUtils.htmlEscapeCharsToString
 * and wraps it in a page. That page's style makes images full-width and fixes the viewport scale.
 * The page is loaded with loadDataWithBaseURL rather than fetched. Long presses on the WebView are
 * consumed, and pause, resume and destroy are passed on to it.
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
import com.torvelio.base.utils.StringUtils;
import com.torvelio.huayuan.R;

public class HetmlActivity extends BaseActivity{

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
	 * The extras keys are the same as in CeHetmlActivity, but here the url value becomes the page
	 * body instead of an address.
	 */
	public static void startGoActivity(Context context,String url,String title) {
		Intent intent = new Intent(context, HetmlActivity.class);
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
		fragment_graphic_lr_top.setVisibility(View.VISIBLE);
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			url = extras.getString("url");
			title = extras.getString("title");
		}
		tv_title.setText(title);

		// Returning true consumes the long press, so the WebView's default long-press handling,
		// such as text selection, does not start.
		fragment_graphic_detail_web.setOnLongClickListener(v -> true);

		html_fh_img.setOnClickListener(new SafeClickListener() {
			@Override
			public void safeClick(View view) {
				finish();
				fininshActivityAnim();
			}
		});
		// the "url" extra carries escaped HTML content, wrapped in a page here
		if(!StringUtils.isEmpty(url)&&!StringUtils.isEmpty(url)){
			// The CSS stretches images to the page width with proportional height and sets the
			// font size and line height. The viewport tag locks the scale at 1 and turns off zoom.
			String head = "<head>"
					+ "<style type='text/css'>"
					+ "img{width:100% !important;height:auto !important}"
					+ "body,div,td,th{font-size: 1em;line-height: 1.3em;}"
					+ "</style>"
					+ "<meta name='viewport' content='width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no'> "
					+ "</head>";
			// The converted content goes inside a body with 10px padding, and nothing else is
			// added around it.
			String html = "<html>" + head + "<body style='padding: 10px;' >"
					+ StringUtils.htmlEscapeCharsToString(url) + "</body></html>";

			// A base URL lets relative paths in the content resolve against it. The null history
			// URL leaves no custom history entry.
			fragment_graphic_detail_web.loadDataWithBaseURL("http://shop.example", html, "text/html", "utf-8",
					null);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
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
