/*
 * Holds one entry of the recovery type list: a display name and two int values for its icon and
 * background image, kept Serializable with a fixed serialVersionUID.
 */
package com.torvelio.huayuan.recycling.model.entry;

import java.io.Serializable;

/**
 * 回收分类列表的实体类
 */
public class RecoveryType implements Serializable {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1087699478117863589L;
    // 类型名字
    private String name;
    // 类型的图标
    private int image;
    // 类型的背景图片
    private int imageBackground;

    /**
     * Both image getters return 0 if the matching setter was never called.
     */
    public int getImage() {
        return image;
    }

    public int getImageBackground() {
        return imageBackground;
    }

    /**
     * A null name reads back as an empty string, so callers need no null check even after
     * setName(null).
     */
    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setImageBackground(int imageBackground) {
        this.imageBackground = imageBackground;
    }

    public void setName(String name) {
        this.name = name;
    }
}
