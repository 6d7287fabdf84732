/*
 * Reports the tab view plus the group and item positions of a drop-down menu selection.
 */
package com.torvelio.huayuan.dropdownmenu;

import android.view.View;

public interface OnMenuSelectedListener {
    void onSelected(View menuTabView, int groupPosition, int itemPosition);
}
