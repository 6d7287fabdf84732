/*
 * Holds one ad entry: a content string and an int lunboimg, each read and written through a plain
 * getter and setter.
 */
package com.torvelio.huayuan.home.bean;

public class AdBean{
    private String content;
    private int lunboimg;

    public String getContent() {
        return content;
    }

    public int getLunboimg() {
        return lunboimg;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLunboimg(int lunboimg) {
        this.lunboimg = lunboimg;
    }
}
