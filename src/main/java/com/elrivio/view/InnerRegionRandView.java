/*
 * Fills the inner region panel with level-1 AllRegionRealm records read from the Realm passed at
 * construction, handing both the records and that Realm to FangListUtil.addRegionInner.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.realm.AllRegionRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.LogUtil;
import com.elrivio.util.RealmHelper;

import fj.dropdownmenu.lib.concat.DropdownI;

import io.realm.Realm;

public class InnerRegionRandView implements DropdownI.RandomView {
    private Context context;
    private Realm mRealm;

    public InnerRegionRandView(Context context, Realm realm) {
        this.context = context;
        this.mRealm = realm;
    }

    @Override
    public void onRandom(View view) {
        // The level-1 query runs twice per call, once for the logged count and once for the data
        // passed on.
        LogUtil.e("tag","区域数据量 "+RealmHelper.queryAllByLevel(mRealm,AllRegionRealm.class,1).size());
        FangListUtil.addRegionInner(context, mRealm, view,
                RealmHelper.queryAllByLevel(mRealm, AllRegionRealm.class, 1));
    }
}
