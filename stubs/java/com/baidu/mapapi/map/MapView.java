// Stand-in for Baidu Map SDK (not served here): a plain map area with no tiles; it shows the markers and info window at its centre and reports taps as map clicks, written from the project's callers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    /** The upper half of the view: things placed at the map centre sit on its bottom edge. */
    final FrameLayout aboveCentre;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFEDEAE2);
        LinearLayout halves = new LinearLayout(context);
        halves.setOrientation(LinearLayout.VERTICAL);
        aboveCentre = new FrameLayout(context);
        aboveCentre.setClipChildren(false);
        halves.setClipChildren(false);
        halves.addView(aboveCentre, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        halves.addView(new View(context), new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(halves, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        map = new BaiduMap(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.dispatchClick();
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
