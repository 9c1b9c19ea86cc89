// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): an item that names its row type, written from the project's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
