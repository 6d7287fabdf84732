/*
 * Tags a home-screen list row with one of seven layout type codes, so a multi-item adapter can
 * pick each row's view from getItemType.
 */
package com.torvelio.huayuan.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 首页多布局
 */
public class HomeMultipleItem implements MultiItemEntity {

    /**
     * The codes run from 1 to 7 and must stay distinct, because the adapter chooses a layout by
     * this value alone.
     */
    public static final int BANNER = 1;
    public static final int NAV = 2;
    public static final int BIG_WHEEL = 3;
    public static final int SECONDS_KILL = 4;
    public static final int MARKETING = 5;
    public static final int GUESS_YOU_LIKE = 6;
    public static final int GUESS_YOU_LIKE_VIEW = 7;
    private int itemType;

    /**
     * Stores itemType as given, with no check that it matches one of the constants above.
     */
    public HomeMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
