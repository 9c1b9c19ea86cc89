// Stand-in for the fj dropdown menu library (not served here): a filter button showing a text with an arrow icon after it; it is checked while its column is open, written from the project's callers.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class DropdownButton extends TextView {

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotSelectedTextColor(int color) {
        setTextColor(color);
    }

    public void setNotSelectedIcon(Drawable icon) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    void setChecked(boolean checked) {
        setSelected(checked);
    }
}
