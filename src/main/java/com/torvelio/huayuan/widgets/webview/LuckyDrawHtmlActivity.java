/*
 * Asks the presenter for the lucky-draw page with a request packet of type 30048, and shows the
 * returned HTML in a WebView with JavaScript enabled. The presenter answers through
 * getLuckyDrawHtmlSuc or getLuckyDrawHtmlFail. The back view closes the screen with its exit
 * animation.
 */
package com.torvelio.huayuan.widgets.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.utils.LogFxs;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.huayuan.R;
import com.torvelio.huayuan.api.ApiService;
import com.torvelio.huayuan.util.PacketUtil;
import com.torvelio.huayuan.webview.LuckyDrawHtmlPresenter;
import com.torvelio.huayuan.webview.LuckyDrawHtmlView;
import com.torvelio.huayuan.widgets.webview.bean.LuckyDrawHtmlBean;

/**
 * 大转盘: the lucky-draw page that request "30048" returns, shown in a web view.
 */
public class LuckyDrawHtmlActivity extends BaseActivity<LuckyDrawHtmlPresenter> implements LuckyDrawHtmlView {
    @BindView(R.id.html_luckydraw_webview)
    WebView fragment_graphic_detail_web;
    @BindView(R.id.html_ll_go_back)
    TextView html_ll_go_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_draw_html;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LuckyDrawHtmlPresenter(this);
    }

    @Override
    public void initView() {
        // Enabled before any content loads, because the draw runs in the page's own script.
        fragment_graphic_detail_web.getSettings().setJavaScriptEnabled(true);
        html_ll_go_back.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                finish();
                fininshActivityAnim();
            }
        });
        LogFxs.e("pack_no", PacketUtil.getRequestPacket(this, "30048", null));
        // Sent from initView, so the page is fetched again each time the screen is created.
        mPresenter.getLuckyDrawHtmlData(PacketUtil.getRequestPacket(this, "30048", null));
    }

    @Override
    public void getLuckyDrawHtmlSuc(LuckyDrawHtmlBean luckyDrawHtmlBean) {
        // Empty content leaves the web view blank and shows no message.
        if (!StringUtils.isEmpty(luckyDrawHtmlBean.getContent())) {
            // The page is the server's own: its script's draw request goes to the server's address.
            fragment_graphic_detail_web.loadDataWithBaseURL(System.getProperty("huayuan.host", ApiService.BASE_HOST),
                    StringUtils.htmlEscapeCharsToString(luckyDrawHtmlBean.getContent()), "text/html", "utf-8", null);
        }
    }

    @Override
    public void getLuckyDrawHtmlFail(String message) {
        ToastUitl.showShort(this, message);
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
        ToastUitl.showShort(this, msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroyed after super.onDestroy. The null check covers a view that binding never set.
        if (fragment_graphic_detail_web != null) {
            fragment_graphic_detail_web.destroy();
        }
    }
}
