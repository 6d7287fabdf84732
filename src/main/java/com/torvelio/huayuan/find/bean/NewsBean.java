/*
 * Holds one news entry as four strings exposed through getters only; add_time is not converted
 * here, so callers format it themselves.
 */
package com.torvelio.huayuan.find.bean;

/**
 * One news entry; add_time is a timestamp string.
 */
public class NewsBean {

    private String title;
    private String intro;
    private String info;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getInfo() {
        return info;
    }

    public String getAdd_time() {
        return add_time;
    }
}
