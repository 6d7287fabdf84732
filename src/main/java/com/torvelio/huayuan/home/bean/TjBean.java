package com.torvelio.huayuan.home.bean;

/**
 * Recommended-goods banner; content is the image path.
 */
public class TjBean {

    /**
     * Null when the reply carries no content key.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
