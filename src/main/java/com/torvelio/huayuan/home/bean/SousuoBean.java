package com.torvelio.huayuan.home.bean;

import com.torvelio.base.baserx.ErrorMessag;

import java.util.List;

/**
 * The hot search words (the reply to 20015).
 */
public class SousuoBean extends ErrorMessag {

    /**
     * Null, not empty, when the reply carries no hot_words key.
     */
    private List<String> hot_words;

    public List<String> getHot_words() {
        return hot_words;
    }
}
