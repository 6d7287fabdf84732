/*
 * Holds two strings, a latest version and an upgrade address, with a getter and setter for each
 * and no logic of its own.
 */
package com.torvelio.huayuan.home;

public class UpDataData {

    private String last_version;
    private String upgrade_url;

    public String getLast_version() {
        return last_version;
    }

    public void setLast_version(String last_version) {
        this.last_version = last_version;
    }

    public String getUpgrade_url() {
        return upgrade_url;
    }

    public void setUpgrade_url(String upgrade_url) {
        this.upgrade_url = upgrade_url;
    }
}
