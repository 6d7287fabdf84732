/*
 * Getter-only holder of one points record: title, integral, type and add_time, all strings with no
 * parsing here.
 */
package com.torvelio.huayuan.mine.integralshop.bean;

/**
 * One points record; type is compared as text.
 */
public class IntegralDetailsListBean {

    private String title;
    private String integral;
    private String type;
    private String add_time;

    public String getTitle() {
        return title;
    }

    public String getIntegral() {
        return integral;
    }

    public String getType() {
        return type;
    }

    public String getAdd_time() {
        return add_time;
    }
}
