/*
 * Smooth-scrolls a RecyclerView so the item at a given position ends up aligned with the start
 * edge, not just made visible.
 */
package com.elrivio.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewScrollHelper {

    public static void scrollToPosition(RecyclerView recyclerView, int index) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Handles only LinearLayoutManager and its subclasses such as GridLayoutManager; any other
        // manager makes the call do nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            //实例化了一个自定义的Scroller
            TopSmoothScroller scroller = new TopSmoothScroller(recyclerView.getContext());
            scroller.setTargetPosition(index);
            ((LinearLayoutManager) layoutManager).startSmoothScroll(scroller);
        }
    }


    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        //目标项滚动后与顶部对齐
        @Override
        protected int getVerticalSnapPreference() {
            // Without this the default, SNAP_TO_ANY, stops at whichever edge the item enters from.
            return SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // Same start alignment for horizontal lists.
            return SNAP_TO_START;
        }
    }
}
