/*
 * Adjusts how an AppBarLayout handles flings from nested scrolling children. onNestedPreScroll
 * records whether the latest drag had positive dy, and onNestedFling forces the fling velocity's
 * sign to match it before delegating to the base behavior. For a RecyclerView target with negative
 * velocity, the consumed flag sent to the base class is replaced by whether the first attached
 * child is past adapter position 3.
 */
package com.elrivio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    // 顶部几个Item可以快速滑动
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    /**
     * True when the last pre-scroll had positive dy; starts false, so a fling before any
     * pre-scroll is treated as following a negative drag.
     */
    private boolean isPositive;

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        // Flips the sign when it disagrees with the recorded drag: with isPositive false, a
        // velocityY of 1200 becomes -1200; a velocity of zero is left unchanged.
        if (velocityY > 0 && !isPositive || velocityY < 0 && isPositive) {
            velocityY = velocityY * -1;
        }
        if (target instanceof RecyclerView && velocityY < 0) {
            final RecyclerView recyclerView = (RecyclerView) target;
            final View firstChild = recyclerView.getChildAt(0);
            final int childAdapterPosition = recyclerView.getChildAdapterPosition(firstChild);
            // Example: with the first attached child at adapter position 5, 5 > 3 makes consumed
            // true; at position 2 it becomes false, whatever the caller passed.
            consumed = childAdapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx,
                                  int dy, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);
        // Recorded after the base class has handled the pre-scroll; a dy of zero counts as not
        // positive.
        isPositive = dy > 0;
    }
}
