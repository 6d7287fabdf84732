package com.torvelio.huayuan.widgets.webview.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * The lucky-draw page: its HTML, escaped as the server sends rich text.
 */
public class LuckyDrawHtmlBean extends ErrorMessag {

    /**
     * Escaped HTML; htmlEscapeCharsToString turns it back before it is loaded.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
