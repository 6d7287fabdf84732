package com.torvelio.huayuan.pagerbottomtabstrip;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the tabs of a PagerBottomTabLayout; build() puts them into the layout.
 */
public class TabStripBuild {

    private final PagerBottomTabLayout layout;
    /**
     * Tabs are kept in the order added, and index 0 starts selected. This same list is handed to
     * the Controller.
     */
    private final List<Controller.Tab> tabs = new ArrayList<>();

    TabStripBuild(PagerBottomTabLayout layout) {
        this.layout = layout;
    }

    /**
     * Adds a tab: the normal icon while not selected, the selected icon and the selected text
     * colour while selected.
     */
    public TabStripBuild addTabItem(int normalIcon, int selectedIcon, String text, int selectedColor) {
        tabs.add(new Controller.Tab(normalIcon, selectedIcon, text, selectedColor));
        // Returns this so that calls can be chained.
        return this;
    }

    /**
     * Replaces the layout's children with the tabs; the first tab starts selected.
     */
    public Controller build() {
        return new Controller(layout, tabs);
    }
}
