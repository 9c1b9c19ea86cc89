/*
 * Gives each RecyclerView item a gap of space pixels on its left, right and bottom, and a top gap
 * only at layout position 0. Neighbouring items are therefore separated by a single gap rather
 * than two.
 */
package com.elrivio.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Add top margin only for the first item
        if (parent.getChildLayoutPosition(view) == 0)
            outRect.top = space;
        else
            outRect.top = 0;
    }
}
