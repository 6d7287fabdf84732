package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * The goods the user has looked at, latest first.
 */
public class CookiesBean extends ErrorMessag {

    /**
     * Null when the reply has no list; CookiesActivity checks for that before copying.
     */
    private List<CollectListBean> cookies_list;

    public List<CollectListBean> getCookies_list() {
        return cookies_list;
    }
}
