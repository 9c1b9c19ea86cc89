// Stand-in for FlycoTabLayout (not served here): tab tap callbacks, written from the project's callers.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
