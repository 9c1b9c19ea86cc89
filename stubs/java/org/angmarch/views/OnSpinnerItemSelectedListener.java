// Stand-in for NiceSpinner (not served here): called with the index of the picked item in the attached data, written from the project's callers.
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
