// Stand-in for the fj dropdown menu library (not served here): the callback that fills a column's inflated view, written from the project's callers.
package fj.dropdownmenu.lib.concat;

import android.view.View;

public interface DropdownI {

    interface RandomView {
        void onRandom(View view);
    }
}
