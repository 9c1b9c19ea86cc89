/*
 * Callback for a tap on a list item, passing the tapped view and its position.
 */
package com.elrivio.listener;

import android.view.View;

/**
 * Description  RecyclerView 条目点击事件接口回调
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
