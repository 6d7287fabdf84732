package com.torvelio.huayuan.widgets.webview.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * Adds no fields; only what ErrorMessag carries is read from this response.
 */
public class LuckyDrawHtmlBean extends ErrorMessag {
}
