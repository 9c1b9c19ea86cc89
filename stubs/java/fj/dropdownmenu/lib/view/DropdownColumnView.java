// Stand-in for the fj dropdown menu library (not served here): the panel of choices that its button opens and closes, filled by the project's RandomView from a layout, written from the project's callers.
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fj.dropdownmenu.lib.concat.DropdownI;

public class DropdownColumnView extends FrameLayout {
    /**
     * Every column that show() has set up; DropdownUtils.hide() closes all of them.
     */
    private static final List<WeakReference<DropdownColumnView>> COLUMNS = new ArrayList<>();

    private DropdownButton button;
    private int randomLayout;
    private DropdownI.RandomView random;
    private View mask;

    public DropdownColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taps on the panel stay in it instead of reaching the mask below.
        setClickable(true);
    }

    public DropdownColumnView setButton(DropdownButton button) {
        this.button = button;
        return this;
    }

    public DropdownColumnView setRandomView(int layoutResId) {
        randomLayout = layoutResId;
        return this;
    }

    public DropdownColumnView setRandom(DropdownI.RandomView random) {
        this.random = random;
        return this;
    }

    /**
     * The shade shown behind the open panel.
     */
    public void setMask(View mask) {
        this.mask = mask;
    }

    /**
     * Inflates the layout, lets the RandomView fill it, closes the panel and makes the button
     * toggle it.
     */
    public void show() {
        removeAllViews();
        if (randomLayout != 0) {
            View view = LayoutInflater.from(getContext()).inflate(randomLayout, this, false);
            addView(view);
            if (random != null) {
                random.onRandom(view);
            }
        }
        register(this);
        close();
        if (button != null) {
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getVisibility() == VISIBLE) {
                        hideAll();
                    } else {
                        open();
                    }
                }
            });
        }
    }

    private void open() {
        hideAll();
        setVisibility(VISIBLE);
        if (mask != null) {
            mask.setVisibility(VISIBLE);
        }
        if (button != null) {
            button.setChecked(true);
        }
    }

    private void close() {
        setVisibility(GONE);
        if (mask != null) {
            mask.setVisibility(GONE);
        }
        if (button != null) {
            button.setChecked(false);
        }
    }

    public static void hideAll() {
        for (Iterator<WeakReference<DropdownColumnView>> it = COLUMNS.iterator(); it.hasNext(); ) {
            DropdownColumnView column = it.next().get();
            if (column == null) {
                it.remove();
            } else if (column.getVisibility() == VISIBLE) {
                column.close();
            }
        }
    }

    private static void register(DropdownColumnView column) {
        for (Iterator<WeakReference<DropdownColumnView>> it = COLUMNS.iterator(); it.hasNext(); ) {
            DropdownColumnView registered = it.next().get();
            if (registered == null) {
                it.remove();
            } else if (registered == column) {
                return;
            }
        }
        COLUMNS.add(new WeakReference<>(column));
    }
}
