package cc.shinichi.library.view.listener;

import android.view.View;

/**
 * pos is the summed totals of tabs before the clicked one, not the tab index.
 */
public interface OnTabClickListener {
    /**
     * 点击事件
     * @param V 被点击的控件
     * @param pos 跳转位置
     */
    void onClick(View V, int pos);
}
