/*
 * Single-method callback that reports the selected item as an int index.
 */
package com.torvelio.huayuan.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
