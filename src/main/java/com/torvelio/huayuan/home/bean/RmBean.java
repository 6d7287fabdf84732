package com.torvelio.huayuan.home.bean;

/**
 * Hot-sales banner; content is the image path.
 */
public class RmBean {

    /**
     * Null when the reply carries no content key.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
