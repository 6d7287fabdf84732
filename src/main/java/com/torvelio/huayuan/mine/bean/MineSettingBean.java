/*
 * ErrorMessag subclass combining a user record, an info record and four text values, among them
 * version, release notes and an upload address. The accessors only read and store fields, so
 * comparing versions or reading flag as a number is left to callers.
 */
package com.torvelio.huayuan.mine.bean;

import com.torvelio.base.baserx.ErrorMessag;
import com.torvelio.huayuan.mine.SeetingUserInfoBean;

public class MineSettingBean extends ErrorMessag {
    /**
     * SeetingUserInfoBean is imported from the com.torvelio.huayuan.mine package, not this bean
     * package. Moving either class means updating this import.
     */
    private SeetingUserInfoBean user_info;
    private MineSettingInfoBean info;
    /**
     * Plain text with no format enforced here, so any ordering between versions has to be worked
     * out by the caller.
     */
    private String version;
    private String release_notes;
    private String uploadurl;
    /**
     * Held as text. Its meaning is decided wherever it is read, not in this class.
     */
    private String flag;

    public String getFlag() {
        return flag;
    }

    public MineSettingInfoBean getInfo() {
        return info;
    }

    public String getRelease_notes() {
        return release_notes;
    }

    public String getUploadurl() {
        return uploadurl;
    }

    public SeetingUserInfoBean getUser_info() {
        return user_info;
    }

    public String getVersion() {
        return version;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setInfo(MineSettingInfoBean info) {
        this.info = info;
    }

    public void setRelease_notes(String release_notes) {
        this.release_notes = release_notes;
    }

    public void setUploadurl(String uploadurl) {
        this.uploadurl = uploadurl;
    }

    public void setUser_info(SeetingUserInfoBean user_info) {
        this.user_info = user_info;
    }

    public void setVersion(String version) {
        this.version = version;
    }




}
