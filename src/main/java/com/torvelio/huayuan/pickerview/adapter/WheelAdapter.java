/*
 * Lets a wheel read its items by count, by position, and by reverse lookup.
 */
package com.torvelio.huayuan.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();
    T getItem(int index);
    int indexOf(T o);
}
