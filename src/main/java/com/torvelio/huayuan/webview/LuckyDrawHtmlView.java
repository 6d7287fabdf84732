/*
 * Callbacks through which the lucky draw presenter gives the view its fetched data or an error
 * message.
 */
package com.torvelio.huayuan.webview;

import com.torvelio.base.bases.BaseView;
import com.torvelio.huayuan.widgets.webview.bean.LuckyDrawHtmlBean;

public interface LuckyDrawHtmlView extends BaseView {

    void getLuckyDrawHtmlSuc(LuckyDrawHtmlBean luckyDrawHtmlBean);

    void getLuckyDrawHtmlFail(String message);
}
