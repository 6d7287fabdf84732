/*
 * Version part of the settings reply; version_code is text, so comparing versions needs parsing.
 */
package com.torvelio.huayuan.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Version information of the settings reply.
 */
public class MineSettingInfoBean {

    private String version_code;
    /**
     * Gson reads JSON key "uploadurl" into this field.
     */
    @SerializedName("uploadurl")
    private String uploadurlX;

    public String getVersion_code() {
        return version_code;
    }

    public String getUploadurlX() {
        return uploadurlX;
    }
}
