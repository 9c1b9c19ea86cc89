package com.elrivio.util;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

import com.elrivio.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * The immersive status bar in the toolbar's colour, and the toolbar's title.
 */
public class BarUtil {

    public static void init(Activity activity, Toolbar toolbar, String title) {
        ImmersionBar.with(activity)
                .statusBarColor(R.color.toolbar_bg)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        toolbar.setTitle(title);
    }
}
