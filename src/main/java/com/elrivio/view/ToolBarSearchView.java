/*
 * A Toolbar subclass that adds no behaviour. Its three constructors forward to Toolbar's, so it
 * can be created in code or inflated from XML with attributes and a default style.
 */
package com.elrivio.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class ToolBarSearchView extends Toolbar {
    public ToolBarSearchView(Context context) {
        super(context);
    }

    public ToolBarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToolBarSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
