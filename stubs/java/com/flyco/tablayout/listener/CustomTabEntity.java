// Stand-in for FlycoTabLayout (not served here): the data of one CommonTabLayout tab, written from the project's callers.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
