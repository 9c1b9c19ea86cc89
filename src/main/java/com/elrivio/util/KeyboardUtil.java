/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager reached from a view's
 * context; each method does nothing if that service is unavailable.
 */
package com.elrivio.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtil {

    public static void showKeyboard(View view){
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Focus is requested first so that the view is the input target when showSoftInput
            // runs.
            view.requestFocus();
            inputManager.showSoftInput(view,0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // Uses the view's window token, so the view must be attached to a window for the hide
            // to apply.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void toggleSoftInput(View view) {
        InputMethodManager inputManager = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            // The view only supplies the context; the toggle itself is not tied to that view.
            inputManager.toggleSoftInput(0, 0);
        }
    }

}
