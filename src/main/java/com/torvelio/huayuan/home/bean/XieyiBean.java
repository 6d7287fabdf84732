package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

/**
 * User agreement: its title and its text (HTML), shown in a web view.
 */
public class XieyiBean extends ErrorMessag {

    private String title;
    /**
     * HTML markup; load it as markup, not as plain text.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
