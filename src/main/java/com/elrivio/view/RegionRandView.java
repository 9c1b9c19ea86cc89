/*
 * Fills a dropdown's region panel. onRandom uses the Realm given at construction to query the
 * AreaRealm children of the stored city, then passes them to FangListUtil.addRegion.
 */
package com.elrivio.view;

import android.content.Context;
import android.view.View;

import com.elrivio.entity.Constant;
import com.elrivio.realm.AreaRealm;
import com.elrivio.util.FangListUtil;
import com.elrivio.util.PrefUtils;
import com.elrivio.util.RealmHelper;

import fj.dropdownmenu.lib.concat.DropdownI;

import io.realm.Realm;

import java.util.List;

public class RegionRandView implements DropdownI.RandomView {
    private Context context;
    private Realm mRealm;

    public RegionRandView(Context context, Realm mRealm) {
        this.context = context;
        this.mRealm = mRealm;
    }

    @Override
    public void onRandom(View view) {
        // The parent id is read from preferences under "city_id", with Constant.CITY_ID passed as
        // the default.
        List<AreaRealm> realms = RealmHelper.queryAllByParent(mRealm, AreaRealm.class, PrefUtils.getInteger(context, "city_id", Constant.CITY_ID));
        FangListUtil.addRegion(context, view, realms);
    }
}
