// Stand-in for the fj dropdown menu library (not served here): sets up the screen's mask (a tap closes the open column) and closes open columns, written from the project's callers.
package fj.dropdownmenu.lib.utils;

import android.app.Activity;
import android.view.View;

import fj.dropdownmenu.lib.view.DropdownColumnView;

public class DropdownUtils {

    public static void init(Activity activity, View mask) {
        mask.setVisibility(View.GONE);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    public static void hide() {
        DropdownColumnView.hideAll();
    }
}
