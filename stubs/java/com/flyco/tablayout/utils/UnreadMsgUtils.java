// Stand-in for FlycoTabLayout (not served here): shows a count on a MsgView badge, written from the project's callers.
package com.flyco.tablayout.utils;

import android.view.View;

import com.flyco.tablayout.widget.MsgView;

public class UnreadMsgUtils {

    /** Makes the badge visible with the count; counts above 99 show as "99+". */
    public static void show(MsgView msgView, int num) {
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(num > 99 ? "99+" : String.valueOf(num));
    }
}
