/*
 * Forwards a list of BrowserHistoryTypeResData, kept by reference from construction, to
 * FangListUtil.addFangType each time the dropdown calls onRandom, so changes the caller makes to
 * that list show up on the next call.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.net.response.BrowserHistoryTypeResData;
import com.elrivio.util.FangListUtil;

import fj.dropdownmenu.lib.concat.DropdownI;

import java.util.List;

public class FangTypeRandView implements DropdownI.RandomView {

    private Context context;
    private List<BrowserHistoryTypeResData>items;

    public FangTypeRandView(Context context, List<BrowserHistoryTypeResData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onRandom(View view) {
        FangListUtil.addFangType(context,view,items);
    }
}
