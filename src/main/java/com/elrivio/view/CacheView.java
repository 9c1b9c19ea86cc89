package com.elrivio.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CacheView {

    /**
     * Returns the fragment's cached view, detached from its old parent so that it can be shown
     * again, or inflates layout when there is none yet.
     */
    public static View cacheView(int layout, View view, LayoutInflater inflater) {
        if (view == null) {
            view = inflater.inflate(layout, null);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
}
