package com.torvelio.huayuan.widgets;

/**
 * The menu that a SwipeMenuCreator fills.
 */
public class SwipeMenu {
}
