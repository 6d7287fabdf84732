package com.torvelio.huayuan.mine.bean;

/**
 * Built locally for one share target; img is a drawable resource id.
 */
public class ShareBean {

    /**
     * Starts at 0, which is no valid resource id, until setImg assigns a drawable id.
     */
    private int img;
    private String title;

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
