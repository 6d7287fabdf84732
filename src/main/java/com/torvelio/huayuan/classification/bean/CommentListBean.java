package com.torvelio.huayuan.classification.bean;

/**
 * One review of a goods item: who wrote it, its stars, its text and when.
 */
public class CommentListBean {

    /**
     * The fields have no setters; they keep the reply's key names and string types.
     */
    private String nickname;
    /**
     * star stays a string; any number parsing is left to the reader.
     */
    private String star;
    private String content;
    private String add_time;

    public String getNickname() {
        return nickname;
    }

    public String getStar() {
        return star;
    }

    public String getContent() {
        return content;
    }

    public String getAdd_time() {
        return add_time;
    }
}
