/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served on Maven Central:
   the item interface whose getItemType() picks the row layout in BaseMultiItemQuickAdapter. */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {

    /** The view type of this item; it must have been registered with addItemType. */
    int getItemType();
}
