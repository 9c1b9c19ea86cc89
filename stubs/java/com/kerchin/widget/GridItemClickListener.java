// Stand-in for GridViewPager (not served here): item tap callback; index counts across pages (0 = first item of page 0), written from the project's callers.
package com.kerchin.widget;

public interface GridItemClickListener {
    void click(int page, int index, String title);
}
