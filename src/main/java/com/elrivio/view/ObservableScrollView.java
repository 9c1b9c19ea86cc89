/*
 * ScrollView that forwards every scroll position change to at most one registered listener,
 * passing itself along with the new and old offsets.
 */
package com.elrivio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Desc:  自定义ScrollView
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Null until set; while null, scroll changes are handled by ScrollView alone.
     */
    private OnScrollChangeListener scrollViewListener = null;


    public interface OnScrollChangeListener{
        void onScrollChanged(ObservableScrollView scrollView, int x, int y , int oldX, int oldY);
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The base class runs first, so the listener sees the change after ScrollView has
        // processed it.
        super.onScrollChanged(x, y, oldX, oldY);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
