// Stands in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (com.chad.library): own
// replacement; a row that tells BaseMultiItemQuickAdapter which layout it takes.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
