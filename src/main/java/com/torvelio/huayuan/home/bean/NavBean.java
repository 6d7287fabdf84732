package com.torvelio.huayuan.home.bean;

/**
 * One entry of the home page navigation grid.
 */
public class NavBean {

    /**
     * Both stay null when the reply lacks their keys.
     */
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
