// Stand-in for GridViewPager (not served here): one grid item, a title and an icon resource, written from the project's callers.
package com.kerchin.widget;

public class Model {

    final String name;
    final int iconRes;

    public Model(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
