// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type picks the row layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
