package com.torvelio.huayuan.find.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * News page; flag "0" means no more pages, all "0" means none at all.
 */
public class FindBean extends ErrorMessag {

    /**
     * flag and all are strings, so they are compared with "0" by equals, never by ==.
     */
    private String flag;
    private String all;
    /**
     * news has no initializer and stays null when the key is missing.
     */
    private List<NewsBean> news;

    public String getFlag() {
        return flag;
    }

    public String getAll() {
        return all;
    }

    public List<NewsBean> getNews() {
        return news;
    }
}
