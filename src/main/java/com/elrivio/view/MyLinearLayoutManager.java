package com.elrivio.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list inside a scrolling page: it takes its full height and leaves vertical scrolling to the
 * page.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
