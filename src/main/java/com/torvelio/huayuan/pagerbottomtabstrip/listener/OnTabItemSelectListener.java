package com.torvelio.huayuan.pagerbottomtabstrip.listener;

/**
 * Told when a tab of the bottom strip is tapped; tag is the tab's text.
 */
public interface OnTabItemSelectListener {

    /**
     * A tab other than the selected one was tapped; it is selected now.
     */
    void onSelected(int index, Object tag);

    /**
     * The selected tab was tapped again.
     */
    void onRepeatClick(int index, Object tag);
}
