/*
 * A single callback through which callers fill in a given SwipeMenu.
 */
package com.torvelio.huayuan.widgets;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
